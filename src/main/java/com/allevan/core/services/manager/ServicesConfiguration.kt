/*
 * Lists enabled Android services by name, each with its own settings, as a serializable
 * configuration.
 */
package com.allevan.core.services.manager

import app.model.Configuration
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class ServicesConfiguration(
    public val enabledAndroidServices: Map<String, Settings>,
) : Configuration<ServicesConfiguration> {
    /**
     * Hands the Configuration interface the serializer the kotlinx plugin generates for this
     * class.
     */
    override fun serializer(): KSerializer<ServicesConfiguration> = Companion.serializer()
    /**
     * These overrides only defer to the interface's default implementations.
     */
    override fun toJson(): String = super.toJson()
    override fun getModule(): kotlinx.serialization.json.Json = super.getModule()

    @Serializable
    public data class Settings(
        public val startAtLaunch: Boolean,
    )
}
