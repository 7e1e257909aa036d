package com.allevan.maps.locationdetail

import com.allevan.interfacekit.navigation.layout.RedirectionHash
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import layoutdata.LayoutData

/** What the location detail screen shows: the location by id, tracked under the analytics' screen name. */
@Serializable
data class LocationDetailLayoutData(
    @JvmField val locationId: String,
    @JvmField val analytics: LocationDetailData.Analytics,
    @JvmField val redirectionHash: RedirectionHash,
) : LayoutData {
    override fun toJson() = Json.encodeToString(serializer(), this)
}
