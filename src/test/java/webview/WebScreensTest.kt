package webview

import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebView
import app.editorial2.EditorialPageFragment
import com.allevan.app.MainActivity
import com.essence.fest.R
import config.ConfigLoader
import java.io.File
import di.resolver
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import registration.Parameters
import rootview.awaitMain
import rootview.openLink
import rootview.topScreen
import survey.SurveyFragment

@RunWith(RobolectricTestRunner::class)
class WebScreensTest {
    private var launched: ActivityController<MainActivity>? = null

    @After
    fun close() {
        // Safe calls skip teardown when no test opened a link.
        launched?.pause()?.stop()?.destroy()
    }

    /** The address the web view of the screen on top loaded. */
    private fun loadedBy(link: String, screens: Int = 1): Pair<Any, String> {
        launched = openLink(link)
        val screen = topScreen(screens)
        val webView = screen.requireView().findViewById<WebView>(R.id.webView)!!
        // Robolectric's shadow records the last address given to the WebView; the screen is
        // returned beside it so tests can check its type.
        return screen to awaitMain { shadowOf(webView).lastLoadedUrl }
    }

    @Test
    fun theSurveyLoadsItsPageWithTheLanguageCookie() {
        val (screen, url) = loadedBy("fest://Pelvalia.Survey?url=https%3A%2F%2Fsurvey.example.org%2Fs%2F42")
        assertTrue(screen is SurveyFragment)
        assertEquals("https://survey.example.org/s/42", url)
        assertEquals("locale=en", CookieManager.getInstance().getCookie(url))
    }

    @Test
    fun theEditorialPageLoadsItsPageFileOfTheContent() {
        val page = File(RuntimeEnvironment.getApplication().filesDir, "content/editorial/festival.html")
        // writeText does not create folders, so content/editorial is made first.
        page.parentFile!!.mkdirs()
        page.writeText("<h1>The festival</h1>")
        // The config is loaded after the page exists and before the link is opened.
        runBlocking { (resolver().resolve(ConfigLoader::class, Unit, Parameters()) as ConfigLoader).load() }
        val (screen, url) = loadedBy("fest://InterfaceKit.EditorialPage?page=festival.html")
        assertTrue(screen is EditorialPageFragment)
        assertEquals(Uri.fromFile(page).toString(), url)
    }
}
