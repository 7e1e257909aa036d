/*
 * Turns each list of schedule entries into a flat list of items for display. Entries are grouped
 * by day, the days are ordered by ScheduleDateComparator, a date header goes before each non-null
 * day, and each day's rows are ordered by ScheduleRowComparator. Collection section headers are
 * spliced in at the row positions they are keyed by. Every upstream emission causes one full
 * rebuild, which is stored on viewModel.sections before it is emitted. The widget grouping is
 * cached on the view model and reused across emissions.
 */
package schedule2

import common.groupWidgetsByCollection
import entries.ScheduleEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import translation.translate
import util.formatLocalized
import java.time.ZonedDateTime
import java.time.format.FormatStyle
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.TreeMap

class ScheduleViewDataFlow(
    private val upstream: Flow<List<ScheduleEntry>>,
    private val viewModel: ScheduleListViewModel,
    private val items: List<Collection>?
) : Flow<List<ScheduleListItem>> {
    override suspend fun collect(collector: FlowCollector<List<ScheduleListItem>>) {
        upstream.collect(ScheduleViewDataCollector(collector, viewModel, items))
    }

    private class ScheduleViewDataCollector(
        private val downstream: FlowCollector<List<ScheduleListItem>>,
        private val viewModel: ScheduleListViewModel,
        private val items: List<Collection>?
    ) : FlowCollector<List<ScheduleEntry>> {
        override suspend fun emit(value: List<ScheduleEntry>) {
            // Keeps days in first-seen order, and a null day is a valid key.
            val map = LinkedHashMap<ZonedDateTime?, ArrayList<ScheduleEntry>>()
            value.forEach { e ->
                val day = e.time.day
                if (!map.containsKey(day)) {
                    val list = ArrayList<ScheduleEntry>()
                    list.add(e)
                    map.put(day, list)
                } else {
                    map[day]!!.add(e)
                }
            }

            // If the comparator returns 0 for two distinct days, only one of their lists survives
            // the putAll.
            val newMap = TreeMap<ZonedDateTime?, java.util.ArrayList<ScheduleEntry>>(ScheduleDateComparator())
            newMap.putAll(map)

            val sections = ArrayList<ScheduleListItem>()
            // first() suspends until tags are available and then reads only the current value.
            val eventTags = viewModel.source.tags().first()

            val grouped = if (items != null) {
                (viewModel.widgetCache ?: groupWidgetsByCollection(items, viewModel.widgetRepository).also {
                    viewModel.widgetCache = it
                }).let { LinkedHashMap(it) }
            } else {
                LinkedHashMap<Int, List<Widgets>>()
            }

            var datePosOffset = 0
            var collectionPosOffset = 0

            newMap.forEach { (date, scheduleItems) ->
                // Position counted without the headers inserted so far
                val pos = sections.size - collectionPosOffset - datePosOffset
                // For example, after one date header and two rows with no section yet,
                // sections.size is 3 and datePosOffset is 1, so pos is 2 and the group keyed 2 is
                // placed after the second row.
                if(grouped[pos] != null){
                    sections.add(ScheduleListItem.SectionHeaderItem(pos, grouped[pos]!!))
                    collectionPosOffset++
                    grouped.remove(pos)
                }
                // A null day gets no header, but its rows are still counted as positions.
                if (date != null) {
                    sections.add(
                        ScheduleListItem.DateHeaderItem(
                            date.formatLocalized(null, FormatStyle.SHORT, viewModel.zoneProvider.zoneId())
                        )
                    )
                    datePosOffset++
                }
                val scheduleRows = scheduleItems.map {
                    // A null tagId never equals an id, so such rows get no tag, name or colour.
                    val tag = eventTags.find { eventTag ->
                        eventTag.id == it.item.tagId?.toLong()
                    }
                    ScheduleListItem.ScheduleRowItem(
                        id = it.item.id,
                        title = viewModel.translator.translate(it.item.title),
                        time = it.time,
                        tagId = it.item.tagId,
                        tag = tag?.name?.let { name -> viewModel.translator.translate(name) },
                        tagBgColor = tag?.backgroundColor,
                        locations = it.item.locations.joinToString(),
                        isFavourite = viewModel.favourites.favouriteIds().contains(it.item.id)
                    )
                }
                scheduleRows.sortedWith(ScheduleRowComparator()).forEach {
                    val pos2 = sections.size - collectionPosOffset - datePosOffset
                    // The same check runs before every row, so a group can land between the rows
                    // of a single day.
                    if(grouped[pos2] != null){
                        sections.add(ScheduleListItem.SectionHeaderItem(pos2, grouped[pos2]!!))
                        collectionPosOffset++
                        grouped.remove(pos2)
                    }
                    sections.add(it)
                }
            }
            // Groups whose positions were never reached are appended at the end, in the grouping's
            // key order.
            grouped.forEach { (key, value) ->
                sections.add(ScheduleListItem.SectionHeaderItem(key, value))
            }
            // It is stored first, so the view model holds exactly the list that was emitted.
            viewModel.sections = sections
            downstream.emit(viewModel.sections)
        }
    }
}
