/*
 * Checks how page files are looked up by name: it starts the container on a PlainApplication with
 * RecipesModule, writes about.html under filesDir/content/editorial and points the "recipe"
 * storage at that folder. It then expects a file Uri for a present name and null for an absent
 * one. After the "recipeOverride" cleaner is refreshed, lookups go to
 * cacheDir/custom-overrides/editorial instead, so the same name resolves only once a file is
 * written there. The order matters: each refresh changes where the same resolver looks.
 */
package app.editorial

import android.net.Uri
import content.RecipesModule
import di.resolver
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import registration.Parameters
import rootview.PlainApplication
import rootview.startContainer
import storage.BaseFileStorage
import storage.FileCleaner

@RunWith(RobolectricTestRunner::class)
@Config(application = PlainApplication::class)
class LocalPageResolverTest {
    @Test
    fun pageFilesResolveInTheContentOrTheBundledPages() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        startContainer(app, RecipesModule())
        val pages = resolver().resolve(PageFileResolver::class, Unit, Parameters()) as PageFileResolver
        val content = File(app.filesDir, "content")
        File(content, "editorial").mkdirs()
        File(content, "editorial/about.html").writeText("<p>About</p>")

        (resolver().resolve(BaseFileStorage::class, "recipe", Parameters()) as BaseFileStorage).refresh(content)
        assertEquals(Uri.fromFile(File(content, "editorial/about.html")), pages.resolveFile("about.html"))
        assertNull(pages.resolveFile("missing.html"))

        // the override looks in the copy of the bundled editorial/ folder
        (resolver().resolve(FileCleaner::class, "recipeOverride", Parameters()) as FileCleaner).refresh(content)
        // The override folder is still empty at this point, so the file that sits in the content
        // folder is no longer found.
        assertNull(pages.resolveFile("about.html"))
        // parentFile!!.mkdirs() creates custom-overrides/editorial first, because writeText does
        // not create missing folders.
        val bundled = File(app.cacheDir, "custom-overrides/editorial/about.html").apply { parentFile!!.mkdirs(); writeText("x") }
        assertEquals(Uri.fromFile(bundled), pages.resolveFile("about.html"))
    }
}
