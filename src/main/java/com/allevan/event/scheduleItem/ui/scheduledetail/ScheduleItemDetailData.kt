package com.allevan.event.scheduleItem.ui.scheduledetail

import com.allevan.event.scheduleItem.data.MyScheduleEditingInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The parameters of the schedule item detail ("Event.ScheduleItemDetail"): the item's [a] id, how it is added to
 * my schedule ([b]), a [c] name to show instead of the item's, and the screen's [d] analytics.
 */
@Serializable
class ScheduleItemDetailData(
    @SerialName("id") @JvmField val a: Long,
    @SerialName("editingInfo") @JvmField val b: MyScheduleEditingInfo? = null,
    @SerialName("name") @JvmField val c: String? = null,
    @SerialName("analytics") @JvmField val d: Analytics = Analytics(),
) {
    /** The screen name the screen's events are sent with. */
    @Serializable
    data class Analytics(val name: String = "schedule_item")
}
