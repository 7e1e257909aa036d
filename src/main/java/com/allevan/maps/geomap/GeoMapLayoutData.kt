package com.allevan.maps.geomap

import com.allevan.interfacekit.color.Color
import com.allevan.interfacekit.filtering.FilteringInfo
import com.allevan.interfacekit.navigation.feature.info.FeatureInfo
import com.allevan.interfacekit.navigation.layout.RedirectionHash
import com.allevan.maps.geomap.data.MapData
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import layoutdata.LayoutData

/**
 * What the geo map screen shows: the map data, the search, the title and colour, the current-location button
 * (shown while [showCurrentLocationButton]), the default filtering; the map's own feature ([featureInfo]) and
 * its screen name. [selectedFeatureId] is the feature shown selected at the start (none: the camera fits all).
 */
@Serializable
data class GeoMapLayoutData @JvmOverloads constructor(
    @JvmField val mapData: MapData,
    @JvmField val search: Search? = null,
    @JvmField val title: String? = null,
    @JvmField val color: Color? = null,
    @JvmField val showCurrentLocationButton: Boolean = false,
    @JvmField val defaultFiltering: FilteringInfo? = null,
    @JvmField val featureInfo: FeatureInfo,
    @JvmField val analytics: GeoMapData.Analytics,
    @JvmField val redirectionHash: RedirectionHash,
    @JvmField val selectedFeatureId: String? = null,
) : LayoutData {
    /** The search the search button opens, with its placeholder text. */
    @Serializable
    data class Search(@JvmField val placeholder: String? = null)

    override fun toJson() = Json.encodeToString(serializer(), this)
}
