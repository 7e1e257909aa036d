package database

import android.content.Context
import android.database.sqlite.SQLiteDatabase

/** The app's SQLite database file. */
class Database(context: Context) {
    val sqlite: SQLiteDatabase by lazy { context.openOrCreateDatabase("app.db", Context.MODE_PRIVATE, null) }
}
