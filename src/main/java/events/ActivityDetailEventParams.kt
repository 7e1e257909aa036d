@file:JvmName("ActivityDetailEventParams")

package events

private val myActivityIdParam = EventParams("my_activity_id")
private val scheduleItemIdParam = EventParams("schedule_item_id")

/** The id of the activity a screen shows. */
fun EventParams.Companion.myActivityId(): EventParams = myActivityIdParam

/** The id of the schedule item a screen shows. */
fun EventParams.Companion.scheduleItemId(): EventParams = scheduleItemIdParam
