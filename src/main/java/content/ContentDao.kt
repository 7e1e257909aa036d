package content

import androidx.sqlite.db.SupportSQLiteQuery

/** The activities of the event database. */
interface ContentDao {
    fun insertAll(activities: List<ContentActivityEntity>)

    fun getById(id: Long): ContentActivityEntity?

    /** The rows a whole SELECT on ContentActivityEntity gives. */
    fun query(query: SupportSQLiteQuery): List<ContentActivityEntity>
}
