/*
 * Holds app configuration made of a group of API credentials and a beacon flag, serializable as a
 * Configuration.
 */
package com.allevan.pelvevik.recipe

import app.model.Configuration
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class PelveVikConfiguration(
    val apiKeys: ApiKeys,
    val usingBeacons: Boolean,
) : Configuration<PelveVikConfiguration> {
    /**
     * Supplies the kotlinx plugin-generated serializer for this class.
     */
    override fun serializer(): KSerializer<PelveVikConfiguration> = Companion.serializer()
    override fun toJson(): String = super.toJson()
    override fun getModule(): kotlinx.serialization.json.Json = super.getModule()

    /**
     * All three credential fields are required when decoding, since none has a default value.
     */
    @Serializable
    data class ApiKeys(
        val app: String,
        val token: String,
        val secret: String,
    )
}
