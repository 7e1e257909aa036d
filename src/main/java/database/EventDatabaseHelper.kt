package database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import com.allevan.event.dao.EventDatabase as RoomEventDatabase

/**
 * The event database file "event-database" in the app's database directory: opened on [scope] when an earlier
 * import left it there, and published as [RoomEventDatabase.currentInstance].
 */
class EventDatabaseHelper(private val context: Context, scope: CoroutineScope) : EventDatabase {
    private val current: MutableStateFlow<RoomEventDatabase?> = RoomEventDatabase.currentInstance
    private val lock = Mutex()

    init {
        scope.launch {
            lock.withLock {
                current.value?.close()
                current.value = if (context.getDatabasePath(NAME).exists()) open() else null
            }
        }
    }

    override fun observe() = current

    override fun observePages() = current

    override suspend fun replace(write: suspend (directory: File) -> Unit) = lock.withLock {
        current.value?.close()
        current.value = null
        val file = context.getDatabasePath(NAME)
        try {
            write(file.parentFile!!.apply { mkdirs() })
        } finally {
            // the new database, or the one in use before where writing the new one failed
            if (file.exists()) current.value = open()
        }
    }

    private fun open(): RoomEventDatabase = Room.databaseBuilder(context, RoomEventDatabase::class.java, NAME)
        .addMigrations(
            RoomEventDatabase.MIGRATION_2_3,
            RoomEventDatabase.MIGRATION_3_4,
            RoomEventDatabase.MIGRATION_4_5,
            RoomEventDatabase.MIGRATION_5_6,
        )
        // the file is replaced whole by each import: no write-ahead log may outlive it
        .setJournalMode(RoomDatabase.JournalMode.TRUNCATE)
        .build()
        // opened here, under the lock: a first open by a query (which waits for Room's close lock while holding the
        // open helper's) while an import closes the database (which holds the one and waits for the other) deadlocks
        .also { it.openHelper.writableDatabase }

    companion object {
        const val NAME = "event-database"
    }
}
