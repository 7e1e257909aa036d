package com.allevan.maps.locationdetail

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/** The location detail's parameters: which location, and the screen name it is tracked under. */
@Serializable
data class LocationDetailData(@JvmField val locationId: String, @JvmField val analytics: Analytics = Analytics("location_detail")) {
    @Serializable
    data class Analytics(@JvmField val screenName: String)

    /** These parameters as a feature's JSON parameters. */
    fun toJson(): JsonElement = Json.encodeToJsonElement(serializer(), this)
}
