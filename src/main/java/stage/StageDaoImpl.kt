/*
 * Stores and reads stage rows with Room: insertAll writes a list in one transaction through a
 * prepared INSERT, and getById runs a one-parameter SELECT and builds a StageEntity from the first
 * row. tags is kept as one text column, converted by JsonConverters in both directions.
 */
package stage

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.db.SupportSQLiteStatement
import jsonquery.JsonConverters

/** StageDao on the Room database, as Room generates it. */
class StageDaoImpl(private val db: RoomDatabase) : StageDao {
    private val insertion = object : EntityInsertionAdapter<StageEntity>(db) {
        // OR ABORT: a row whose id is already stored makes the insert throw.
        override fun createQuery() =
            "INSERT OR ABORT INTO `StageEntity` (`id`,`name`,`tags`,`stageDetailLink`,`stageOrder`) VALUES (?,?,?,?,?)"

        // Placeholders are 1-based and follow the column order of the INSERT; a null link or order
        // binds SQL NULL.
        override fun bind(statement: SupportSQLiteStatement, entity: StageEntity) {
            statement.bindLong(1, entity.id)
            statement.bindString(2, entity.name)
            statement.bindString(3, JsonConverters.fromList(entity.tags)!!)
            entity.stageDetailLink?.let { statement.bindString(4, it) } ?: statement.bindNull(4)
            entity.stageOrder?.let { statement.bindLong(5, it.toLong()) } ?: statement.bindNull(5)
        }
    }

    override fun insertAll(stages: List<StageEntity>) {
        db.assertNotSuspendingTransaction()
        // If any row fails, setTransactionSuccessful is not reached and endTransaction rolls back,
        // so none of the list is kept.
        db.beginTransaction()
        try {
            insertion.insert(stages)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    override fun getById(id: Long): StageEntity? {
        // Taken from Room's pool of statements sized for one argument; the finally hands it back
        // with release.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM StageEntity WHERE id = ?", 1)
        statement.bindLong(1, id)
        db.assertNotSuspendingTransaction()
        try {
            db.query(statement).use { cursor ->
                if (!cursor.moveToFirst()) return null
                fun column(name: String) = getColumnIndexOrThrow(cursor, name)
                return StageEntity(
                    cursor.getLong(column("id")),
                    cursor.getString(column("name")),
                    JsonConverters.listFromString(cursor.getString(column("tags"))),
                    column("stageDetailLink").let { if (cursor.isNull(it)) null else cursor.getString(it) },
                    column("stageOrder").let { if (cursor.isNull(it)) null else cursor.getInt(it) },
                )
            }
        } finally {
            statement.release()
        }
    }
}
