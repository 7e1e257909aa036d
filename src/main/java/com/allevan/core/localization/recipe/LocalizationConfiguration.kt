package com.allevan.core.localization.recipe

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import app.model.Configuration as ConditionParameters

/**
 * Configuration for localization
 *
 * @property defaultLocale the default locale
 * @property locales list of available locales
 */
@Serializable
data class LocalizationConfiguration(
    val defaultLocale: String,
    val locales: List<String>
) : ConditionParameters<LocalizationConfiguration> {

    /**
     * Returns the generated serializer so callers that hold only the ConditionParameters interface
     * can encode this type.
     */
    override fun serializer(): KSerializer<LocalizationConfiguration> = LocalizationConfiguration.serializer()
}
