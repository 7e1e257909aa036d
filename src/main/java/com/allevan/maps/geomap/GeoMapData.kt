package com.allevan.maps.geomap

import com.allevan.interfacekit.color.Color
import com.allevan.interfacekit.filtering.FilteringInfo
import com.allevan.maps.geomap.data.MapData
import kotlinx.serialization.Serializable
import jsondata.JsonSerializable
import kotlinx.serialization.KSerializer

/**
 * The geo map's parameters: its map data, its title, the search (with its placeholder) the search button opens,
 * its colour, whether the current-location button shows ([enabled]), its filtering, and its screen name.
 */
@Serializable
data class GeoMapData(
    @JvmField val analytics: Analytics,
    @JvmField val mapData: MapData,
    @JvmField val title: String? = null,
    @JvmField val search: Search? = null,
    @JvmField val color: Color? = null,
    @JvmField val enabled: Boolean = false,
    @JvmField val filteringInfo: FilteringInfo? = null,
) : JsonSerializable<GeoMapData> {
    @Serializable
    data class Analytics(@JvmField val name: String)

    @Serializable
    data class Search(@JvmField val placeholder: String? = null)

    override fun serializer(): KSerializer<GeoMapData> = GeoMapData.serializer()
}
