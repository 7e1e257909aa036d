package com.allevan.interfacekit.navigation.feature

import di.AppContainer
import feature.DIFeatureRegistry
import feature.FeatureRegistry
import navigation.FeatureResolver

/** The FeatureResolver over the program's container. */
class DIFeatureResolver : FeatureResolver, FeatureRegistry by DIFeatureRegistry(AppContainer.get())
