/*
 * Implements TimeSlotDao on a Room database. Inserts go through a TimeSlotInsertAdapter built in
 * the constructor, and lookups run a parameterized query and map each cursor row to a
 * TimeSlotEntity. Both operations share the one database instance.
 */
package timeslot;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;

public final class TimeSlotDaoImpl implements TimeSlotDao {

    public final RoomDatabase database;
    public final TimeSlotInsertAdapter __insertionAdapterOfTimeSlotEntity;

    public TimeSlotDaoImpl(RoomDatabase database) {
        this.database = database;
        this.__insertionAdapterOfTimeSlotEntity = new TimeSlotInsertAdapter(database);
    }

    @Override
    public void insert(List<TimeSlotEntity> timeslots) {
        // The whole list is written in one transaction. If any row fails, setTransactionSuccessful
        // is skipped, and endTransaction in finally then discards every write of the batch.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.__insertionAdapterOfTimeSlotEntity.insert(timeslots);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public ArrayList<TimeSlotEntity> findByScheduleItemId(long scheduleItemId) {
        // The id is bound as a number to LIKE, which compares both sides as text with no
        // wildcards, so 42 matches only rows whose scheduleItemId is 42.
        String _sql = "SELECT * FROM TimeSlotEntity WHERE scheduleItemId LIKE ?";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, scheduleItemId);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = this.database.query(_statement);
        try {
            // Column indices are resolved by name once before the loop; a missing column throws
            // here instead of reading the wrong field.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int _cursorIndexOfScheduleItemId = CursorUtil.getColumnIndexOrThrow(cursor, "scheduleItemId");
            int _cursorIndexOfDayOfEventText = CursorUtil.getColumnIndexOrThrow(cursor, "dayOfEvent");
            int _cursorIndexOfStartDateText = CursorUtil.getColumnIndexOrThrow(cursor, "startDate");
            int _cursorIndexOfEndDateText = CursorUtil.getColumnIndexOrThrow(cursor, "endDate");
            // The list is presized to the row count, so an item with no slots yields an empty
            // list, never null.
            ArrayList<TimeSlotEntity> _result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long _tmpId = cursor.getLong(_cursorIndexOfId);
                long _tmpScheduleItemId = cursor.getLong(_cursorIndexOfScheduleItemId);
                String _tmpDayOfEventText;
                // Null text columns stay null, but a row with a null dayOfEvent makes the
                // TimeSlotEntity constructor throw.
                if (cursor.isNull(_cursorIndexOfDayOfEventText)) {
                    _tmpDayOfEventText = null;
                } else {
                    _tmpDayOfEventText = cursor.getString(_cursorIndexOfDayOfEventText);
                }

                String _tmpStartDateText;
                if (cursor.isNull(_cursorIndexOfStartDateText)) {
                    _tmpStartDateText = null;
                } else {
                    _tmpStartDateText = cursor.getString(_cursorIndexOfStartDateText);
                }

                String _tmpEndDateText;
                if (cursor.isNull(_cursorIndexOfEndDateText)) {
                    _tmpEndDateText = null;
                } else {
                    _tmpEndDateText = cursor.getString(_cursorIndexOfEndDateText);
                }

                TimeSlotEntity _item = new TimeSlotEntity(_tmpId, _tmpScheduleItemId, _tmpDayOfEventText, _tmpStartDateText, _tmpEndDateText);
                _result.add(_item);
            }
            ArrayList<TimeSlotEntity> _result1 = _result;
            return _result1;
        } finally {
            // The cursor is closed and the pooled statement released in finally, so both happen
            // even when mapping throws.
            cursor.close();
            _statement.release();
        }
    }
}
