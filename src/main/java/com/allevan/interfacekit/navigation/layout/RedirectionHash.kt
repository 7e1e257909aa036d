package com.allevan.interfacekit.navigation.layout

import com.allevan.interfacekit.navigation.feature.info.FeatureKey

/** Identifies a shown feature screen: its feature key and a value telling its contents apart. */
data class RedirectionHash(val key: FeatureKey, val value: String?)
