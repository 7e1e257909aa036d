package com.allevan.pelvevik.recipe

import app.config.ConfigurationHolder
import kotlinx.coroutines.flow.Flow

/** Holds the tracking configuration the PelveVik recipe applied last; none at first. */
class PelveVikConfigurationHolder : ConfigurationHolder<PelveVikConfiguration>(null) {
    @Suppress("UNCHECKED_CAST")
    val configuration: Flow<PelveVikConfiguration?>
        get() = state as Flow<PelveVikConfiguration?>
}
