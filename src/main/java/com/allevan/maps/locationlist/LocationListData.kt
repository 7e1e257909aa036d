package com.allevan.maps.locationlist

import com.allevan.interfacekit.filtering.FilteringInfo
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionCellData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The location list's parameters: its screen name, title, flag, filtering, search, the feature a tap opens
 * (a deeplink; none: the location detail) and the widget collections shown between its rows.
 */
@Serializable
data class LocationListData(
    @SerialName("analytics") @JvmField val a: Analytics = Analytics("locations_list"),
    @SerialName("title") @JvmField val b: String? = null,
    @SerialName("flag") @JvmField val c: Boolean = false,
    @SerialName("filtering") @JvmField val d: FilteringInfo? = null,
    @SerialName("search") @JvmField val e: Search? = null,
    @SerialName("nextDestination") @JvmField val f: String? = null,
    @SerialName("widgetCells") @JvmField val g: List<WidgetCollectionCellData>? = null,
) {
    @Serializable
    data class Analytics(@SerialName("name") @JvmField val a: String) {
        val name: String get() = a
    }

    @Serializable
    data class Search(@SerialName("placeholder") @JvmField val a: String? = null)
}
