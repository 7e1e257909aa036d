/*
 * An import goes from parseEventFiles into database.replace, which hands process a directory to
 * fill. process then runs ProcessCoroutine on the IO dispatcher. The companion's import functions
 * each read one JSON list from dataDir, write its rows through a DAO of updateDatabase and return
 * how many rows were read, so updateDatabase must be set before they run. A merge copies the
 * downloaded database file into the replacement directory, attaches the seed file, adds its
 * missing rows and reports the result through the MergeCallback.
 */
package app.event.di

import android.content.Context
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import content.ContentActivityEntity
import data.MergeCallback
import database.EventDatabase
import database.EventDatabaseHelper
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import schedule.ScheduleItemEntity
import stage.StageEntity
import timeslot.TimeSlotEntity

/**
 * The event data importer: builds a new event database from the JSON files of a data directory (performers,
 * performersGroups, scheduleItems, timeSlots; see ProcessCoroutine) and puts it in place of the one in use.
 * Imports run one at a time on [scope].
 */
class RoomEventDataProcessor(
    private val json: Json,
    @JvmField val context: Context,
    private val database: EventDatabase,
    private val scope: CoroutineScope,
) : EventDataImporter {

    /** The database being built by the running import (ProcessCoroutine sets it). */
    @JvmField
    var updateDatabase: com.allevan.event.dao.EventDatabase? = null

    /**
     * Removing the Job keeps scope's other context elements while the call stays under the
     * caller's job. Cancelling the caller therefore cancels the import, and cancelling scope's own
     * job does not.
     */
    override suspend fun parseEventFiles(dataDir: File) = withContext(scope.coroutineContext.minusKey(Job)) {
        database.replace { directory -> process(dataDir, directory) }
    }

    /** Builds the database of [dataDir]'s files and copies it to [outputDir]/event-database. */
    suspend fun process(dataDir: File, outputDir: File) {
        // The cast adapts the ProcessCoroutine object to the block type that withContext expects.
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.IO, ProcessCoroutine(this, dataDir, outputDir, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * The [downloadedDb] becomes the database in use, with every row of [seedDb] it lacks added; the callback hears
     * the outcome.
     */
    override fun mergeDatabases(seedDb: File, downloadedDb: File, mergeCallback: MergeCallback): Any = scope.launch {
        // Any failure, whether in the copy, the SQL or replace itself, is caught here and goes to
        // onFailure, so it does not fail the launched job.
        try {
            var count = 0
            database.replace { directory ->
                val merged = File(directory, EventDatabaseHelper.NAME)
                // overwrite = true replaces a file left at that path, which copyTo would otherwise
                // refuse with an exception.
                downloadedDb.copyTo(merged, overwrite = true)
                val db = SQLiteDatabase.openDatabase(merged.path, null, SQLiteDatabase.OPEN_READWRITE)
                try {
                    // The seed path is bound as an argument, so it is never quoted into the SQL
                    // text.
                    db.execSQL("ATTACH DATABASE ? AS seed", arrayOf(seedDb.path))
                    for (table in TABLES) {
                        // A seed row that conflicts with a unique key already present keeps the
                        // downloaded version. SELECT * relies on both tables having the same
                        // columns in the same order.
                        db.execSQL("INSERT OR IGNORE INTO main.`$table` SELECT * FROM seed.`$table`")
                        // count adds each table's total after the merge, not just the rows added.
                        // For example, a table with 10 downloaded rows and 3 new seed rows adds
                        // 13.
                        count += DatabaseUtils.queryNumEntries(db, table).toInt()
                    }
                    db.execSQL("DETACH DATABASE seed")
                } finally {
                    // The connection is closed even when an insert fails, before the exception
                    // reaches onFailure.
                    db.close()
                }
                // The callback runs inside the replace block, after the merged file has been
                // closed.
                mergeCallback.onMerged(merged, count)
            }
        } catch (e: Exception) {
            mergeCallback.onFailure(e)
        }
    }

    /**
     * The whole file is decoded as one JSON list, so a missing file or malformed JSON throws.
     */
    private fun <T> read(dataDir: File, name: String, serializer: KSerializer<T>): List<T> =
        json.decodeFromString(ListSerializer(serializer), File(dataDir, name).readText())

    /**
     * Throws IllegalStateException with the message "updateDatabase" when no import has set the
     * target.
     */
    private fun target() = checkNotNull(updateDatabase) { "updateDatabase" }

    @Serializable
    private class ScheduleItemData(
        val id: Long,
        val activityId: Long,
        val stageId: Long? = null,
        val name: String,
        val subtitle: String? = null,
        val description: String? = null,
        val photos: List<String> = emptyList(),
        val tags: List<String> = emptyList(),
    )

    @Serializable
    private class TimeSlotData(
        val id: Long,
        val scheduleItemId: Long,
        val dayOfEvent: String,
        val startDate: String? = null,
        val endDate: String? = null,
    )

    companion object {
        /**
         * Each of these tables is copied from the seed, and its name is quoted in backticks in the
         * SQL.
         */
        private val TABLES = listOf("ContentActivityEntity", "ScheduleItemEntity", "StageEntity", "TimeSlotEntity")

        /** performers.json: the activities. */
        @JvmStatic
        fun importPerformers(processor: RoomEventDataProcessor, dataDir: File): Int {
            val activities = processor.read(dataDir, "performers.json", ContentActivityEntity.serializer())
            // The rows are inserted unchanged, as decoded.
            processor.target().contentDao().insertAll(activities)
            return activities.size
        }

        /** performersGroups.json: the stages, each grouping the performances on it. */
        @JvmStatic
        fun importPerformerGroups(processor: RoomEventDataProcessor, dataDir: File): Int {
            val stages = processor.read(dataDir, "performersGroups.json", StageEntity.serializer())
            processor.target().stageDao().insertAll(stages)
            return stages.size
        }

        /** scheduleItems.json: the performances. */
        @JvmStatic
        fun importScheduleItems(processor: RoomEventDataProcessor, dataDir: File): Int {
            // Each JSON record is mapped to the entity. Fields absent from the JSON take the
            // defaults declared in ScheduleItemData: null or empty lists.
            val items = processor.read(dataDir, "scheduleItems.json", ScheduleItemData.serializer()).map {
                ScheduleItemEntity(it.id, it.activityId, it.stageId, it.name, it.subtitle, it.description, it.photos, it.tags)
            }
            // runBlocking holds this thread until ParseScheduleItemsCoroutine finishes, so the
            // count is returned only after it.
            @Suppress("UNCHECKED_CAST")
            runBlocking(block = ParseScheduleItemsCoroutine(processor, items, null) as suspend CoroutineScope.() -> Unit)
            return items.size
        }

        /** timeSlots.json: when each performance takes place. */
        @JvmStatic
        fun importTimeSlots(processor: RoomEventDataProcessor, dataDir: File): Int {
            // Each record becomes a TimeSlotEntity. A missing start or end date stays null.
            val slots = processor.read(dataDir, "timeSlots.json", TimeSlotData.serializer()).map {
                TimeSlotEntity(it.id, it.scheduleItemId, it.dayOfEvent, it.startDate, it.endDate)
            }
            // The thread blocks here until ParseTimeSlotsCoroutine completes.
            @Suppress("UNCHECKED_CAST")
            runBlocking(block = ParseTimeSlotsCoroutine(processor, slots, null) as suspend CoroutineScope.() -> Unit)
            return slots.size
        }
    }
}
