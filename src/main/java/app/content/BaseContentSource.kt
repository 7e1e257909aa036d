package app.content

import app.rootview.RootViewConfigurationHolder
import com.allevan.interfacekit.rootview.RootViewConfiguration
import java.io.File
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.serialization.json.Json

/**
 * Source of the root layout's configuration: applies config JSON to the RootViewConfigurationHolder and
 * announces it on the holder's events.
 */
open class BaseContentSource(private val holder: RootViewConfigurationHolder) {
    /** Folder of the root configuration, under the content directory (and under the assets). */
    @JvmField
    protected val contentPath: String = "rootview"

    /** Reads <directory>/<contentPath>/config.json and applies it. */
    open suspend fun refresh(directory: File) {
        applyConfig(File(File(directory, contentPath), "config.json").readText())
    }

    open suspend fun applyConfig(text: String) {
        val configuration = json.decodeFromString(RootViewConfiguration.serializer(), text)
        holder.configuration = configuration
        @Suppress("UNCHECKED_CAST")
        (holder.events as MutableSharedFlow<Any?>).emit(configuration)
    }

    private companion object {
        val json = Json { ignoreUnknownKeys = true }
    }
}
