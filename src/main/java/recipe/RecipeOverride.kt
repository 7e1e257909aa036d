package recipe

import android.content.Context
import app.config.CustomConfigSource
import app.config.CustomConfigSource.CustomConfigs
import app.event.di.EventDataImporter
import java.io.File

/**
 * The event recipe from the app's bundled assets (assets/event): its customConfig.json is applied, and its event
 * data is imported where the content brings none.
 */
class RecipeOverride(
    private val context: Context,
    importer: EventDataImporter,
    holder: EventConfigurationHolder,
) : EventRecipe(importer, holder), CustomConfigSource {
    override fun getAssetDirectory() = name

    override suspend fun refresh(file: File) {
        applyConfig(CustomConfigs.readCustomConfig(this, context))
        if (!resolveConfigFile(file).exists()) {
            importer.parseEventFiles(CustomConfigs.getOverridesDir(this, context))
        }
    }
}
