package content

import android.database.Cursor
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import jsonquery.JsonConverters

/** ContentDao on the Room database, as Room generates it. */
class ContentDaoImpl(private val db: RoomDatabase) : ContentDao {
    private val insertion = object : EntityInsertionAdapter<ContentActivityEntity>(db) {
        override fun createQuery() =
            "INSERT OR ABORT INTO `ContentActivityEntity` (`id`,`name`,`subtitle`,`description`,`photos`,`tags`,`activityOrder`) VALUES (?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: ContentActivityEntity) {
            statement.bindLong(1, entity.id)
            statement.bindString(2, entity.name)
            entity.subtitle?.let { statement.bindString(3, it) } ?: statement.bindNull(3)
            entity.description?.let { statement.bindString(4, it) } ?: statement.bindNull(4)
            statement.bindString(5, JsonConverters.fromList(entity.photos)!!)
            statement.bindString(6, JsonConverters.fromList(entity.tags)!!)
            entity.activityOrder?.let { statement.bindLong(7, it.toLong()) } ?: statement.bindNull(7)
        }
    }

    override fun insertAll(activities: List<ContentActivityEntity>) {
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            insertion.insert(activities)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    override fun getById(id: Long): ContentActivityEntity? {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM ContentActivityEntity WHERE id = ?", 1)
        statement.bindLong(1, id)
        try {
            return query(statement).firstOrNull()
        } finally {
            statement.release()
        }
    }

    override fun query(query: SupportSQLiteQuery): List<ContentActivityEntity> {
        db.assertNotSuspendingTransaction()
        db.query(query).use { cursor ->
            val rows = ArrayList<ContentActivityEntity>(cursor.count)
            while (cursor.moveToNext()) {
                rows.add(read(cursor))
            }
            return rows
        }
    }

    private fun read(cursor: Cursor): ContentActivityEntity {
        fun column(name: String) = getColumnIndexOrThrow(cursor, name)
        fun text(name: String) = column(name).let { if (cursor.isNull(it)) null else cursor.getString(it) }
        return ContentActivityEntity(
            cursor.getLong(column("id")),
            cursor.getString(column("name")),
            text("subtitle"),
            text("description"),
            JsonConverters.listFromString(text("photos")),
            JsonConverters.listFromString(text("tags")),
            column("activityOrder").let { if (cursor.isNull(it)) null else cursor.getInt(it) },
        )
    }
}
