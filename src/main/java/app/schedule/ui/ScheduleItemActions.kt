package app.schedule.ui

import schedule2.ScheduleListItem.ScheduleRowItem
import xi.l

/** What a row's buttons do: take the item out of my schedule, or put it in or out (its favourite toggle). */
class ScheduleItemActions(
    @JvmField val removeFromSchedule: l<in ScheduleRowItem, *>,
    @JvmField val toggleFavorite: l<in ScheduleRowItem, *>,
)
