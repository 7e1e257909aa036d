/*
 * Gives ContentConfigLoader the decoding and writing of the tracking configuration: text is parsed
 * with the companion's Json, and a configuration is written to a file with writeToPath.
 */
package com.allevan.pelvevik.recipe

import app.config.ContentConfigLoader
import app.data.writeToPath
import com.allevan.core.content.recipe.ContentRecipeKey
import kotlinx.serialization.json.Json

/** The tracking content recipe: <content>/pelvevik/config.json is the tracking configuration. */
open class Recipe(holder: PelveVikConfigurationHolder) :
    ContentConfigLoader<PelveVikConfiguration, PelveVikConfigurationHolder>(
        holder,
        { text -> json.decodeFromString(PelveVikConfiguration.serializer(), text) },
        { configuration, file -> writeToPath(configuration, file) },
    ) {
    override fun getKey() = ContentRecipeKey("PelveVik", 1)

    // RecipeOverride returns this name as its asset directory, so the bundled assets are read from
    // pelvevik.
    override fun getName() = "pelvevik"

    private companion object {
        /**
         * With ignoreUnknownKeys, fields of the file that PelveVikConfiguration lacks are skipped
         * rather than failing the decode.
         */
        val json = Json { ignoreUnknownKeys = true }
    }
}
