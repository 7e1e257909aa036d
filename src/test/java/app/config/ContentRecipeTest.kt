/*
 * Runs the core recipe against files under the app's files directory: a load, a merge and a broken
 * load. The container is started by hand with the sync and recipes modules, because the
 * application is PlainApplication. Each step checks the recipe's flow output, the
 * CoreConfigurationHolder's state, or the written file.
 */
package app.config

import app.content.ExecuteResult
import app.core.CoreConfigurationHolder
import app.core.CoreRecipe
import app.recipe.LoadParameters
import app.recipe.MergeParameters
import com.allevan.core.recipe.CoreConfiguration
import content.RecipesModule
import di.resolver
import java.io.File
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import registration.Parameters
import rootview.PlainApplication
import rootview.startContainer
import sync.SyncServicesModule

@RunWith(RobolectricTestRunner::class)
@Config(application = PlainApplication::class)
class ContentRecipeTest {
    /**
     * The a and b directories below are content directories inside test-content.
     */
    private val content = File(RuntimeEnvironment.getApplication().filesDir, "test-content")

    @Test
    fun coreRecipeLoadsMergesAndReportsFailures() = runBlocking {
        startContainer(RuntimeEnvironment.getApplication(), SyncServicesModule(), RecipesModule())
        val recipe = resolver().resolve(CoreRecipe::class, "recipe", Parameters()) as CoreRecipe
        val holder = resolver().resolve(CoreConfigurationHolder::class, Unit, Parameters()) as CoreConfigurationHolder
        File(content, "a/core").mkdirs()
        // A config holding only an unknown key still parses into a CoreConfiguration.
        File(content, "a/core/config.json").writeText("""{"unknown": 1}""")

        // load: <dir>/core/config.json into the holder
        holder.state.value = null
        // A successful load emits a single null.
        assertEquals(listOf(null), recipe.load(File(content, "a"), LoadParameters()).toList())
        assertTrue(holder.state.value is CoreConfiguration)

        // merge: the input's config is written by the writer as the output's config
        assertEquals(listOf(null), recipe.loadMerged(File(content, "a"), File(content, "b"), MergeParameters()).toList())
        // Written back, the parsed config is {}: the unknown key is not kept.
        assertEquals("{}", File(content, "b/core/config.json").readText())

        // a broken config is reported as a failure of this recipe, and the holder keeps its value
        recipe.reset()
        File(content, "a/core/config.json").writeText("{")
        // The broken file gives exactly one result, a Failure whose source is this same recipe.
        val failure = recipe.load(File(content, "a"), LoadParameters()).toList().single() as ExecuteResult.Failure
        assertSame(recipe, failure.source)
        assertNull(holder.state.value)
    }
}
