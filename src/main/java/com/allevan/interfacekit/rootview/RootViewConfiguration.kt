package com.allevan.interfacekit.rootview

import com.allevan.interfacekit.navigation.feature.info.FeatureInfo
import kotlinx.serialization.Serializable

/** The root layout's configuration: the feature shown at the root. */
@Serializable
data class RootViewConfiguration(val root: FeatureInfo)
