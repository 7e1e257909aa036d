package config

import android.content.Context
import app.config.ContentRecipe
import app.config.CustomConfigSource
import app.content.ExecuteResult
import app.recipe.LoadParameters
import java.io.File
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.Logger
import logging.error
import logging.info
import remoteconfig.AppRemoteConfig
import resolution.DependencyResolver
import registration.Parameters

/**
 * Loads the app's configuration: new remote settings (read from the next start on), then every content
 * recipe bound as "recipe" whose config is in [contentDirectory], then every override bound as
 * "recipeOverride" whose asset directory the app bundles. Each recipe that fails is reported to the log; the
 * others still run. One load runs at a time.
 */
class ConfigLoader(
    private val remoteConfig: AppRemoteConfig,
    private val resolver: DependencyResolver,
    private val context: Context,
    private val contentDirectory: File = File(context.filesDir, "content"),
) {
    private val logger: Logger get() = resolver.logger
    private val running = Mutex()

    suspend fun load() = running.withLock {
        remoteConfig.fetchAndActivate()
        for (key in resolver.findAll { it.qualifier == RECIPE }) {
            run(key.toString()) {
                (resolver.resolve(key.type, key.qualifier, Parameters()) as ContentRecipe)
                    .takeIf { it.resolveConfigFile(contentDirectory).exists() }
            }
        }
        for (key in resolver.findAll { it.qualifier == RECIPE_OVERRIDE }) {
            run(key.toString()) {
                (resolver.resolve(key.type, key.qualifier, Parameters()) as ContentRecipe)
                    .takeIf { it !is CustomConfigSource || !context.assets.list(it.assetDirectory).isNullOrEmpty() }
            }
        }
    }

    private suspend fun run(binding: String, recipe: () -> ContentRecipe?) {
        try {
            val loaded = recipe() ?: return
            loaded.load(contentDirectory, LoadParameters()).collect { result ->
                if (result is ExecuteResult.Failure) {
                    logger.error("Recipe ${result.source.name} could not be loaded", result.error)
                } else {
                    logger.info("Recipe ${loaded.name} loaded")
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logger.error("Recipe $binding could not be made", e)
        }
    }

    companion object {
        const val RECIPE = "recipe"
        const val RECIPE_OVERRIDE = "recipeOverride"
    }
}
