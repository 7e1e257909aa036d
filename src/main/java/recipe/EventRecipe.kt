package recipe

import app.config.ContentConfigLoader
import app.data.writeToPath
import app.event.di.EventDataImporter
import com.allevan.core.content.recipe.ContentRecipeKey
import com.allevan.event.recipe.EventConfiguration
import java.io.File
import kotlinx.serialization.json.Json

/**
 * The event content recipe: <content>/event/config.json is the event configuration, and the event data files
 * beside it are imported into the event database.
 */
open class EventRecipe(
    @JvmField protected val importer: EventDataImporter,
    holder: EventConfigurationHolder,
) : ContentConfigLoader<EventConfiguration, EventConfigurationHolder>(
    holder,
    { text -> json.decodeFromString(EventConfiguration.serializer(), text) },
    { configuration, file -> writeToPath(configuration, file) },
) {
    override fun getKey() = ContentRecipeKey("Event", 1)

    override fun getName() = "event"

    override suspend fun refresh(file: File) {
        super.refresh(file)
        importer.parseEventFiles(File(file, name))
    }

    private companion object {
        val json = Json { ignoreUnknownKeys = true }
    }
}
