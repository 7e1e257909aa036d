package com.allevan.event.scheduleItem.ui.scheduledetail

import com.allevan.event.scheduleItem.data.MyScheduleEditingInfo
import com.allevan.interfacekit.navigation.layout.RedirectionHash
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import app.layout.LayoutData

/**
 * What the schedule item detail shows: the item [id]; the screen's analytics ([title], its name heads the
 * screen's events), the my-schedule editing info ([subtitle]) and the name to show ([description]) as its item view
 * takes them; its [redirection].
 */
@Serializable
data class ScheduleItemDetailLayoutData(
    val id: Long,
    @SerialName("editingInfo") val subtitle: MyScheduleEditingInfo?,
    @SerialName("name") val description: String?,
    @SerialName("analytics") val title: ScheduleItemDetailData.Analytics,
    val redirection: RedirectionHash,
) : LayoutData {
    override fun toJson() = Json.encodeToString(serializer(), this)
}
