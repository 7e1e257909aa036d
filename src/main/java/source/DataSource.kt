/*
 * Loads the services recipe: through the ContentConfigLoader base, its text is decoded as
 * ServicesConfiguration and a configuration is written back to a file with writeToPath, with the
 * ConfigHolder handed to that base.
 */
package source

import app.config.ContentConfigLoader
import app.data.writeToPath
import com.allevan.core.content.recipe.ContentRecipeKey
import com.allevan.core.services.manager.ServicesConfiguration
import configuration.ConfigHolder
import kotlinx.serialization.json.Json

/** The services recipe: its configuration goes into the ConfigHolder. */
open class DataSource(configHolder: ConfigHolder) : ContentConfigLoader<ServicesConfiguration, ConfigHolder>(
    configHolder,
    { text -> json.decodeFromString(ServicesConfiguration.serializer(), text) },
    { configuration, file -> writeToPath(configuration, file) },
) {
    @JvmField
    protected val defaultName: String = "services"

    override fun getKey() = ContentRecipeKey("Services", 1)

    override fun getName() = defaultName

    private companion object {
        /**
         * Unknown keys are skipped, so fields in the services text that ServicesConfiguration
         * lacks do not fail decoding.
         */
        val json = Json { ignoreUnknownKeys = true }
    }
}
