/*
 * Stores and reads schedule items in a Room table named ScheduleItemEntity. The constructor builds
 * one insertion adapter that binds an entity's eight fields to an INSERT statement, and insertAll
 * runs it for a whole list inside a transaction. The two queries each bind one long parameter,
 * resolve column positions by name, then rebuild entities row by row. While rebuilding, SQL NULL
 * maps back to null, and the photos and tags strings become lists through JsonConverters. Both
 * reads close their cursor and release their query in a finally block.
 */
package schedule;

import android.database.Cursor;

import jsonquery.JsonConverters;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import z0.b_2;

public final class ScheduleDaoImpl implements ScheduleDao {

    /**
     * Database shared by every operation; it supplies the transactions, the query execution and
     * the thread check made before each call.
     */
    public final RoomDatabase __db;

    /**
     * Built once in the constructor and reused by every insertAll call; it holds the INSERT text
     * and the binding of one entity to it.
     */
    public final EntityInsertionAdapter __insertionAdapterOfScheduleItemEntity;

    public final JsonConverters __converters = new JsonConverters();

    public ScheduleDaoImpl(RoomDatabase roomDatabase) {
        __db = roomDatabase;
        __insertionAdapterOfScheduleItemEntity = new EntityInsertionAdapter(roomDatabase) {
            @Override
            public String createQuery() {
                // The column order here fixes parameter positions 1 to 8, which bind must follow,
                // so adding a column means changing both. OR ABORT makes a conflicting key fail
                // the statement rather than replace the existing row.
                return "INSERT OR ABORT INTO `ScheduleItemEntity` (`id`,`activityId`,`stageId`,`name`,`subtitle`,`description`,`photos`,`tags`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(
                SupportSQLiteStatement statement,
                Object value
            ) {
                // Parameter positions are 1-based and i advances in every branch, so a null still
                // uses its slot; for example a null stageId binds NULL at position 3 and name goes
                // to 4.
                int i = 1;
                final ScheduleItemEntity entity = (ScheduleItemEntity) value;
                statement.bindLong(i++, entity.id);
                statement.bindLong(i++, entity.activityId);
                // stageId is a boxed Long and the only numeric column that can be NULL; id and
                // activityId are primitives and are always bound as longs.
                if (entity.stageId == null) statement.bindNull(i++);
                else statement.bindLong(i++, entity.stageId);
                if (entity.name == null) statement.bindNull(i++);
                else statement.bindString(i++, entity.name);
                if (entity.subtitle == null) statement.bindNull(i++);
                else statement.bindString(i++, entity.subtitle);
                if (entity.description == null) statement.bindNull(i++);
                else statement.bindString(i++, entity.description);
                __converters.getClass();
                // photos is stored as one string built by JsonConverters.fromList; if that returns
                // null the column gets SQL NULL.
                final String tmp = JsonConverters.fromList(entity.photos);
                if (tmp == null) {
                    statement.bindNull(i++);
                } else {
                    statement.bindString(i++, tmp);
                }
                __converters.getClass();
                // tags goes through the same conversion as photos and fills the last slot, 8.
                final String tmp_1 = JsonConverters.fromList(entity.tags);
                if (tmp_1 == null) {
                    statement.bindNull(i++);
                } else {
                    statement.bindString(i++, tmp_1);
                }

            }
        };
    }

    @Override
    public void insertAll(List<ScheduleItemEntity> list) {
        // Room check that this blocking call is not made from inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        // All rows share one transaction: if any insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back rows already written, so the list is stored
        // entirely or not at all.
        __db.beginTransaction();
        try {
            __insertionAdapterOfScheduleItemEntity.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public ScheduleItemEntity getById(long id) {
        final RoomSQLiteQuery query =
            RoomSQLiteQuery.acquire("SELECT * FROM ScheduleItemEntity WHERE id LIKE ?", 1);
        int i = 1;
        query.bindLong(i++, id);
        __db.assertNotSuspendingTransaction();
        // The cursor must be closed; the try begins right after it is opened so any failure while
        // reading still reaches the finally.
        final Cursor cursor = __db.query(query);
        try {
            // Each column position is looked up once by name before reading, so the reads below do
            // not depend on the table's physical column order.
            final int columnIndexOrThrow_id = b_2.b(cursor, "id");
            final int columnIndexOrThrow_activityId = b_2.b(cursor, "activityId");
            final int columnIndexOrThrow_stageId = b_2.b(cursor, "stageId");
            final int columnIndexOrThrow_name = b_2.b(cursor, "name");
            final int columnIndexOrThrow_subtitle = b_2.b(cursor, "subtitle");
            final int columnIndexOrThrow_description = b_2.b(cursor, "description");
            final int columnIndexOrThrow_photos = b_2.b(cursor, "photos");
            final int columnIndexOrThrow_tags = b_2.b(cursor, "tags");
            // Stays null when no row matches, and that null is what the caller receives; if
            // several rows match, only the first is used.
            ScheduleItemEntity result = null;
            if (cursor.moveToFirst()) {
                final long _result_id =
                    cursor.getLong(columnIndexOrThrow_id);
                final long _result_activityId =
                    cursor.getLong(columnIndexOrThrow_activityId);
                // Read into a boxed Long so SQL NULL stays null instead of turning into 0.
                final Long _result_stageId;
                if (cursor.isNull(columnIndexOrThrow_stageId)) {
                    _result_stageId = null;
                } else {
                    _result_stageId = cursor.getLong(columnIndexOrThrow_stageId);
                }
                final String _result_name =
                    cursor.isNull(columnIndexOrThrow_name)
                        ? null : cursor.getString(columnIndexOrThrow_name);
                final String _result_subtitle =
                    cursor.isNull(columnIndexOrThrow_subtitle)
                        ? null : cursor.getString(columnIndexOrThrow_subtitle);
                final String _result_description =
                    cursor.isNull(columnIndexOrThrow_description)
                        ? null : cursor.getString(columnIndexOrThrow_description);
                // The raw photos text, or null for SQL NULL, is passed to
                // JsonConverters.listFromString to rebuild the list.
                final String tmp =
                    cursor.isNull(columnIndexOrThrow_photos)
                        ? null : cursor.getString(columnIndexOrThrow_photos);
                __converters.getClass();
                final List _result_photos = JsonConverters.listFromString(tmp);
                final String tmp_1 =
                    cursor.isNull(columnIndexOrThrow_tags)
                        ? null : cursor.getString(columnIndexOrThrow_tags);
                final List _result_tags = JsonConverters.listFromString(tmp_1);
                // Arguments follow the constructor's order: id, activityId, stageId, name,
                // subtitle, description, photos, tags.
                result =
                    new ScheduleItemEntity(
                        _result_id, _result_activityId, _result_stageId,
                        _result_name,_result_subtitle, _result_description,
                        _result_photos, _result_tags
                    );
            }
            return result;
        } finally {
            // The cursor is closed and then the query released on both the return path and any
            // exception path.
            cursor.close();
            query.release();
        }
    }

    @Override
    public ArrayList getByActivityId(long activityId) {
        final RoomSQLiteQuery query =
            RoomSQLiteQuery.acquire("SELECT * FROM ScheduleItemEntity WHERE activityId LIKE ?", 1);
        int i = 1;
        query.bindLong(i++, activityId);
        this.__db.assertNotSuspendingTransaction();
        final Cursor cursor = this.__db.query(query);
        try {
            final int columnIndexOrThrow_id = b_2.b(cursor, "id");
            final int columnIndexOrThrow_activityId = b_2.b(cursor, "activityId");
            final int columnIndexOrThrow_stageId = b_2.b(cursor, "stageId");
            final int columnIndexOrThrow_name = b_2.b(cursor, "name");
            final int columnIndexOrThrow_subtitle = b_2.b(cursor, "subtitle");
            final int columnIndexOrThrow_description = b_2.b(cursor, "description");
            final int columnIndexOrThrow_photos = b_2.b(cursor, "photos");
            final int columnIndexOrThrow_tags = b_2.b(cursor, "tags");
            // Capacity is set to the cursor's row count so the list does not grow while filling;
            // with no matching rows an empty list is returned, not null.
            final ArrayList result = new ArrayList(cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row once, in the
            // order the cursor returns them.
            while (cursor.moveToNext()) {
                final ScheduleItemEntity item;
                final long _item_id =
                    cursor.getLong(columnIndexOrThrow_id);
                final long _item_activityId =
                    cursor.getLong(columnIndexOrThrow_activityId);
                final Long _item_stageId;
                if (cursor.isNull(columnIndexOrThrow_stageId)) {
                    _item_stageId = null;
                } else {
                    _item_stageId = cursor.getLong(columnIndexOrThrow_stageId);
                }
                final String _item_name =
                    cursor.isNull(columnIndexOrThrow_name)
                        ? null : cursor.getString(columnIndexOrThrow_name);
                final String _item_subtitle =
                    cursor.isNull(columnIndexOrThrow_subtitle)
                        ? null : cursor.getString(columnIndexOrThrow_subtitle);
                final String _item_description =
                    cursor.isNull(columnIndexOrThrow_description)
                        ? null : cursor.getString(columnIndexOrThrow_description);
                final String tmp =
                    cursor.isNull(columnIndexOrThrow_photos)
                        ? null : cursor.getString(columnIndexOrThrow_photos);
                this.__converters.getClass();
                // Same conversion as in getById; both list columns are rebuilt per row before the
                // entity is created.
                final List _item_photos = JsonConverters.listFromString(tmp);
                final String tmp_1 =
                    cursor.isNull(columnIndexOrThrow_tags)
                        ? null : cursor.getString(columnIndexOrThrow_tags);
                final List _item_tags = JsonConverters.listFromString(tmp_1);
                item =
                    new ScheduleItemEntity( _item_id, _item_activityId, _item_stageId,
                        _item_name, _item_subtitle, _item_description,
                        _item_photos, _item_tags
                    );
                result.add(item);
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
