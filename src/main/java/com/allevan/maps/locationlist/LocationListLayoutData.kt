package com.allevan.maps.locationlist

import com.allevan.interfacekit.filtering.FilteringInfo
import com.allevan.interfacekit.navigation.layout.RedirectionHash
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionCellLayoutData
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import layoutdata.LayoutData

/**
 * What the location list screen shows: its screen name ([screenId]), filtering, title, search, the feature a tap
 * opens ([nextDestination]) and the widget collections between its rows ([screenIdFactory]).
 */
@Serializable
data class LocationListLayoutData(
    val screenId: LocationListData.Analytics,
    val filtering: FilteringInfo? = null,
    val title: String? = null,
    val flag: Boolean = false,
    val search: Search? = null,
    val nextDestination: String? = null,
    val screenIdFactory: List<WidgetCollectionCellLayoutData>? = null,
    val redirectionHash: RedirectionHash,
) : LayoutData {
    @Serializable
    data class Search(@JvmField val a: String? = null)

    override fun toJson() = Json.encodeToString(serializer(), this)
}
