package com.allevan.maps.recipe

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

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
) {
    /** The name, subtitle and tags as the location list's collector reads them. */
    @Transient @JvmField val a: String = name
    @Transient @JvmField val b: String? = subtitle
    @Transient @JvmField val d: List<String>? = tags
}
