package com.allevan.interfacekit.navigation.layout

import com.allevan.interfacekit.navigation.feature.info.FeatureKey
import kotlinx.serialization.Serializable

/** Identifies a shown feature screen: its feature key and a value telling its contents apart. */
@Serializable
data class RedirectionHash(val key: FeatureKey, val value: String?)
