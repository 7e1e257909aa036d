/*
 * Runs ConfigLoader.load once over a content directory prepared on disk, then checks through the
 * configuration holders in the program's container what each recipe left. An extra LogTarget added
 * to the logger registry collects error messages, so the test can require that the core recipe is
 * the only one reporting a failure. The content holds broken core JSON and one editorial page. The
 * assertions show the core configuration still ends up set, while assets, services and root view
 * get their values and the page resolves to the file in the content directory.
 */
package config

import android.net.Uri
import app.core.CoreConfigurationHolder
import app.editorial.PageFileResolver
import app.rootview.RootViewConfigurationHolder
import assets2.AssetsConfigurationHolder
import com.allevan.core.asset.recipe.AssetsConfiguration
import com.allevan.core.recipe.CoreConfiguration
import com.allevan.core.services.manager.ServicesConfiguration
import configuration.ConfigHolder
import di.appContainer
import di.resolver
import java.io.File
import kotlinx.coroutines.runBlocking
import log.LogPriority
import logs.LogTarget
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import registration.Parameters

@RunWith(RobolectricTestRunner::class)
class ConfigLoaderTest {
    /**
     * Resolves a binding with no qualifier and casts it with the class's Java type, so a binding
     * of the wrong type fails here with a ClassCastException.
     */
    private fun <T : Any> get(type: kotlin.reflect.KClass<T>): T = type.java.cast(resolver().resolve(type, Unit, Parameters()))

    @Test
    fun startRunsEveryRecipeOnTheBundledContentAndReportsFailures() = runBlocking {
        // CopyOnWriteArrayList lets log calls on any thread add to the list while the test reads
        // it.
        val errors = java.util.concurrent.CopyOnWriteArrayList<String>()
        appContainer.loggerRegistry.targets.add(object : LogTarget {
            override fun log(priority: LogPriority, message: String, tag: String?, th: Throwable?, vararg args: Any?) {
                // Only ERROR messages are kept; every other priority is ignored.
                if (priority == LogPriority.ERROR) errors.add(message)
            }
        })
        // content whose core config is broken: the core recipe fails, its bundled override still applies
        val content = File(RuntimeEnvironment.getApplication().filesDir, "content")
        File(content, "core").mkdirs()
        // A lone opening brace is not valid JSON, so the core recipe cannot decode this file.
        File(content, "core/config.json").writeText("{")
        // editorial pages in the content, and none bundled: the editorial override does not run
        File(content, "editorial").mkdirs()
        File(content, "editorial/about.html").writeText("<p>About</p>")
        get(CoreConfigurationHolder::class).state.value = null

        get(ConfigLoader::class).load()

        // distinct() allows the same failure to be logged more than once, but the core recipe must
        // be the only one that fails.
        assertEquals(listOf("Recipe core could not be loaded"), errors.filter { it.startsWith("Recipe") }.distinct())
        assertTrue(get(CoreConfigurationHolder::class).state.value is CoreConfiguration)
        assertEquals("placeholder.png", (get(AssetsConfigurationHolder::class).state.value as AssetsConfiguration).placeholderImage)
        assertEquals(ServicesConfiguration(emptyMap()), get(ConfigHolder::class).state.value)
        assertEquals("InterfaceKit.TabBar", get(RootViewConfigurationHolder::class).configuration.root.key.name)
        // The page resolves to the copy written into the content directory.
        assertEquals(Uri.fromFile(File(content, "editorial/about.html")), get(PageFileResolver::class).resolveFile("about.html"))
    }
}
