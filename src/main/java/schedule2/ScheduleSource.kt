package schedule2

import bookmarks.BookmarkRepository
import collections.ActivityCollection
import com.allevan.event.scheduleItem.ScheduleItem
import database.EventDatabase
import entries.ScheduleEntry
import events.EventSource
import events.FavoritesSource
import itemdetails.DetailSource
import itemdetails.ItemDetail
import java.time.LocalDate
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import tags.Tag
import tags.TagSource
import timeslot.TimeSlotEntity
import timezone.TimezoneProvider
import timing.TimeSlot
import com.allevan.event.dao.EventDatabase as RoomEventDatabase

/**
 * The schedule as the event database in use holds it (each import brings it anew): every schedule item at each of
 * its times, with its stage; and my schedule (the "MySchedule" collection) as the items the user keeps.
 */
class ScheduleSource(
    private val database: EventDatabase,
    private val mySchedule: ActivityCollection,
    private val dispatcher: CoroutineDispatcher,
    private val zoneProvider: TimezoneProvider,
) : DetailSource, TagSource, BookmarkRepository, EventSource, FavoritesSource {

    /** Every schedule item at each of its times. */
    fun itemsFlow(): Flow<List<ScheduleEntry>> = database.observe().filterNotNull().map { entries(it) }.flowOn(dispatcher)

    override fun observeDetail(scheduleItemId: Long): Flow<ItemDetail> = database.observe().filterNotNull().map { db ->
        val stage = db.scheduleDao().getById(scheduleItemId)?.stageId?.let { db.stageDao().getById(it) }
        ItemDetail(stage?.name, db.sessionDao().findByScheduleItemId(scheduleItemId).map { it.toTimeSlot() })
    }.flowOn(dispatcher)

    /** The event data holds no tag definitions (its items' tags are plain ids), so there are none to show. */
    override fun tags(): Flow<List<Tag>> = flowOf(emptyList())

    override fun observeTag(id: Long): Flow<Tag?> = tags().map { all -> all.firstOrNull { it.id == id } }

    override fun observeBookmarkIds(): Flow<Set<Long>> = mySchedule.ids

    private fun entries(db: RoomEventDatabase): List<ScheduleEntry> {
        val ids = db.query("SELECT id FROM ScheduleItemEntity", null).use { cursor ->
            generateSequence { if (cursor.moveToNext()) cursor.getLong(0) else null }.toList()
        }
        return ids.flatMap { id ->
            val entity = db.scheduleDao().getById(id) ?: return@flatMap emptyList()
            val stage = entity.stageId?.let { db.stageDao().getById(it) }
            val item = ScheduleItem(
                entity.id, entity.name, entity.subtitle, entity.description, entity.photos, entity.tags,
                listOfNotNull(stage?.name), entity.stageId, stage?.stageOrder,
            )
            db.sessionDao().findByScheduleItemId(id).map { ScheduleEntry(item, it.toTimeSlot()) }
        }
    }

    private fun TimeSlotEntity.toTimeSlot(): TimeSlot {
        val start = startDateText?.let { ZonedDateTime.parse(it) }
        val end = endDateText?.let { ZonedDateTime.parse(it) }
        val day = LocalDate.parse(dayOfEventText).atStartOfDay(zoneProvider.zoneId())
        return TimeSlot(id, day, start, end)
    }
}
