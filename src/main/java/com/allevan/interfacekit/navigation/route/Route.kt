package com.allevan.interfacekit.navigation.route

import com.allevan.interfacekit.navigation.feature.info.FeatureInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Where to navigate: a feature pushed onto the root navigation. */
@Serializable
sealed class Route {
    @Serializable
    @SerialName("push")
    data class Push(val featureInfo: FeatureInfo) : Route()
}
