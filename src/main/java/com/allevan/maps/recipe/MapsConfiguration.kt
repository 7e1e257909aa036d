/*
 * Decodes the maps recipe configuration. locations stays null when the key is absent.
 */
package com.allevan.maps.recipe

import app.model.Configuration
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/** The maps recipe's configuration: the locations by id. */
@Serializable
data class MapsConfiguration(
    @JvmField val locations: Map<String, LocationDetailConfigurationData>? = null,
) : Configuration<MapsConfiguration> {
    /**
     * Returns the generated serializer, so Configuration users can decode this type.
     */
    override fun serializer(): KSerializer<MapsConfiguration> = MapsConfiguration.serializer()
}
