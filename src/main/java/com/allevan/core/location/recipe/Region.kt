package com.allevan.core.location.recipe

import kotlinx.serialization.Serializable

/** A circular region: its centre and radius (metres); [id] names its geofence. */
@Serializable
data class Region(
    @JvmField val id: String,
    @JvmField val latitude: Double,
    @JvmField val longitude: Double,
    @JvmField val radius: Float,
)
