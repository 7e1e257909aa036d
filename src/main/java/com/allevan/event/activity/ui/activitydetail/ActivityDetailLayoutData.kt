package com.allevan.event.activity.ui.activitydetail

import activitydetail.ActivityDetailFeature
import app.layout.LayoutData
import com.allevan.event.scheduleItem.data.MyScheduleEditingInfo
import com.allevan.interfacekit.navigation.layout.RedirectionHash
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * What the activity detail ("Event.ActivityDetail") shows, as its parameters give it: the activity [activityId]; the
 * screen's [analytics]; how its schedule items are added to my schedule ([scheduleItemStyle]), the image of a stage's
 * map pin ([stageMapPinImage]) and the route a tap on a schedule item opens ([scheduleItemRoute], given the item's
 * "scheduleItemId"); the favourite icon's images and descriptions ([favoritesEditing]); none of these: not shown.
 */
@Serializable
data class ActivityDetailLayoutData(
    val activityId: Long,
    val analytics: Analytics = Analytics(),
    val scheduleItemStyle: MyScheduleEditingInfo? = null,
    val stageMapPinImage: String? = null,
    val scheduleItemRoute: String? = null,
    val favoritesEditing: FavoritesEditing? = null,
    val redirectionHash: RedirectionHash = RedirectionHash(ActivityDetailFeature.FEATURE_KEY, activityId.toString()),
) : LayoutData {
    override fun toJson() = Json.encodeToString(serializer(), this)

    /** The screen name the screen's events are sent with. */
    @Serializable
    data class Analytics(val screenName: String = "activity_detail")

    /** The favourite icon while the activity is one of my activities ([active]) and while it is not ([inactive]). */
    @Serializable
    data class FavoritesEditing(val active: Icon, val inactive: Icon)

    /** An icon's image and the description of the state it shows. */
    @Serializable
    data class Icon(val image: String? = null, val description: String? = null)
}
