package com.allevan.core.recipe

import app.model.Configuration
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/** The core recipe's configuration; it carries no settings yet. */
@Serializable
class CoreConfiguration : Configuration<CoreConfiguration> {
    override fun serializer(): KSerializer<CoreConfiguration> = CoreConfiguration.serializer()
}
