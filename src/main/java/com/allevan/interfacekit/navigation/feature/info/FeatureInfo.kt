package com.allevan.interfacekit.navigation.feature.info

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/** Which feature to show and the JSON parameters it is built from. */
@Serializable
data class FeatureInfo(val key: FeatureKey, val params: JsonElement? = null) {
    /** The form Java callers use, with the defaults mask of the parameters after params. */
    @Suppress("UNUSED_PARAMETER")
    constructor(key: FeatureKey, params: JsonElement?, mask: Int) : this(key, params)
}
