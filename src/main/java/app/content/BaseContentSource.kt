package app.content

import app.config.ConfigLoader
import app.rootview.RootViewConfigurationHolder
import com.allevan.core.content.recipe.ContentRecipeKey
import com.allevan.interfacekit.rootview.RootViewConfiguration
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.serialization.json.Json

/**
 * The root layout's recipe: applies its config JSON to the RootViewConfigurationHolder and announces it on
 * the holder's events.
 */
open class BaseContentSource(private val holder: RootViewConfigurationHolder) : ConfigLoader<RootViewConfiguration>(
    { text -> json.decodeFromString(RootViewConfiguration.serializer(), text) },
    { configuration, file -> file.writeText(json.encodeToString(RootViewConfiguration.serializer(), configuration)) },
) {
    /** Folder of the root configuration, under the content directory (and under the assets). */
    @JvmField
    protected val contentPath: String = "rootview"

    override fun getKey() = ContentRecipeKey("RootView", 1)

    override fun getName() = contentPath

    override suspend fun applyConfig(str: String) {
        val configuration = configParser.invoke(str)
        holder.configuration = configuration
        @Suppress("UNCHECKED_CAST")
        (holder.events as MutableSharedFlow<Any?>).emit(configuration)
    }

    private companion object {
        val json = Json { ignoreUnknownKeys = true }
    }
}
