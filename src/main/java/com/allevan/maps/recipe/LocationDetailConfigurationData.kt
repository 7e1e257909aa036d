package com.allevan.maps.recipe

import kotlinx.serialization.Serializable

/**
 * One location of the maps configuration: its name and subtitle (translation keys or text), its tags (what a
 * filter tests) and its place in the lists (lower first, none before any).
 */
@Serializable
data class LocationDetailConfigurationData(
    @JvmField val name: String,
    @JvmField val subtitle: String? = null,
    @JvmField val tags: List<String>? = null,
    @JvmField val order: Int? = null,
)
