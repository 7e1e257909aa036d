/*
 * Covers the tracking manager's recording path and its database writes. The first test records a
 * position and a ranging, flushes them to a local FirehoseServer, and checks that a second flush
 * sends nothing more. The second swaps in RecordingDatabase, an AppDatabase backed by lists. It
 * then runs DispatchRunnable kinds 13 and 14 to store polled beacons and replace settings. The
 * third builds the Room database for AppDatabase and expects an SQLiteException on first use.
 */
package app.scanning.service

import androidx.room.Room
import app.cache.schema.EntryStore
import app.dispatch.DispatchRunnable
import kinesis.FirehoseServer
import net.pelvevik.android.core.database.AppDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import storage.BeaconDao
import storage.MarkerDao
import storage.SessionDao
import tracking.ChunkInfo
import tracking.ProfileSnapshot
import tracking.RecordBatch
import tracking.ResultKind
import tracking.ScanResult2

@RunWith(RobolectricTestRunner::class)
class RecordingTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun positionsAndRangingsAreRecordedAndSentToTheDataStream() {
        // Fixed port 18481; stopped in finally so the port is free for the next test.
        val server = FirehoseServer(18481)
        try {
            val manager = trackingManager(app)
            manager.updateCache(PositionRecord(1_700_000_000_000L, 52.5163, 13.3777, "hall", 3, 1, "ips"))
            manager.serviceManager.recordRanging(ChunkInfo("f7826da6-4fa2-4e98-8024-bc5b71e0893e1012", 10L, 12L, -70, 1))
            // awaitRecorder waits on the recorder's executor between steps, so the flush sees both
            // records and the assertions see what was sent.
            manager.awaitRecorder()
            manager.serviceManager.flushSamples()
            manager.awaitRecorder()

            val records = server.records.getValue("")
            assertEquals(2, records.size)
            // Compared by substring: latitude, longitude and place name joined without separators,
            // e.g. 52.5163, 13.3777 and hall give 52.516313.3777hall.
            assertTrue(records[0], records[0].contains("52.516313.3777hall"))
            assertTrue(records[1], records[1].contains("f7826da6-4fa2-4e98-8024-bc5b71e0893e1012"))
            // sent records are not sent again
            manager.serviceManager.flushEvents()
            manager.awaitRecorder()
            assertEquals(2, server.records.getValue("").size)
        } finally {
            server.stop()
        }
    }

    /** A tracking database that keeps what the client writes to it. */
    private class RecordingDatabase : AppDatabase() {
        /**
         * Backing lists for the two DAOs the tests read directly.
         */
        val beacons = ArrayList<ScanResult2>()
        val settings = ArrayList<ProfileSnapshot>()
        /**
         * Position DAO over beacons; findByName returns a new list holding the matches.
         */
        override fun getPositionDao() = object : EntryStore {
            override fun saveAll(entries: List<ScanResult2>) { beacons += entries }
            override fun findByName(name: String) = ArrayList(beacons.filter { it.name == name })
            override fun countByName(name: String) = beacons.count { it.name == name }
            override fun clear() = beacons.clear()
        }
        /**
         * Settings DAO: findByAppKey compares each snapshot's name with the app key and gives the
         * first match or null.
         */
        override fun getMarkerDao() = object : MarkerDao {
            override fun findByAppKey(appKey: String) = settings.firstOrNull { it.name == appKey }
            override fun insertAll(settings: List<ProfileSnapshot>) { this@RecordingDatabase.settings += settings }
            override fun deleteAll() = settings.clear()
        }
        /**
         * DAOs outside these paths throw, so any use of them shows up as a failure.
         */
        override fun getBeaconDao(): BeaconDao = throw UnsupportedOperationException()
        override fun getSessionDao(): SessionDao = throw UnsupportedOperationException()
        override fun g(configuration: x0.d_2) = throw UnsupportedOperationException()
        override fun f() = x0.h_2(this, emptyMap(), emptyMap())
        override fun h() = emptyList<Any>()
        override fun i() = emptySet<Class<out y0.a_2>>()
        override fun j() = emptyMap<Class<*>, List<Class<*>>>()
    }

    @Test
    fun polledBeaconsAndSettingsAreWrittenToTheTrackingDatabase() {
        val database = RecordingDatabase()
        val manager = trackingManager(app, database)
        val beacon = ScanResult2("b1", "fest", "v", 2, "f7826da6-4fa2-4e98-8024-bc5b71e0893e1012", ResultKind.MANUFACTURER_DATA)
        val old = ProfileSnapshot("fest", null, null, null, null, true, false, true, null, null, null, null, null)
        val new = ProfileSnapshot("fest", arrayListOf("f7826da6-4fa2-4e98-8024-bc5b71e0893e"), null, null, null, true, false, true, 0.5, null, null, null, null)
        // Settings already present, so the write can be seen to replace rather than append.
        database.settings += old

        // as BeaconsPollWorker and SettingsPollWorker hand them to the manager's executor
        DispatchRunnable(13, manager, RecordBatch(listOf(beacon))).run()
        // Kind 14 with the new snapshot; afterwards the database holds only it, so old was
        // removed.
        DispatchRunnable(14, manager, new).run()

        // The list equals exactly what was passed, so the beacon was saved once.
        assertEquals(listOf(beacon), database.beacons)
        assertEquals(listOf(new), database.settings)
    }

    @Test
    fun theTrackingDatabaseCannotBeCreatedFromItsHiddenSchema() {
        // allowMainThreadQueries lets the DAO call run on the test thread.
        val database = Room.databaseBuilder(app, AppDatabase::class.java, "tracking-schema-test").allowMainThreadQueries().build()
        // First use opens the database, and that is when creation fails.
        val failure = runCatching { database.positionDao.countByName("fest") }.exceptionOrNull()
        // its first create statement is a blanked literal
        assertTrue("$failure", failure is android.database.sqlite.SQLiteException)
    }
}
