/*
 * Runs the registration bridge end to end. The first test starts MainActivity against a local
 * PelvaliaServer, opens the Pass tab, and gets the registration web page. It then registers
 * through the page and expects the event pass to show the stored attendee, still there after
 * switching tabs. The second test hosts a RegistrationFragment in a plain activity and recreates
 * that activity. It then calls the GalnoMex JavaScript interface directly, showing that the
 * rebuilt fragment still opens the feature that asked for registration.
 */
package galnomex

import android.content.Context
import android.content.Intent
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.registration.RegistrationFragment
import com.allevan.interfacekit.navigation.feature.info.FeatureInfo
import com.allevan.interfacekit.navigation.feature.info.FeatureKey
import com.allevan.pelvalia.registration.initializer.RegistrationData
import com.allevan.app.MainActivity
import com.essence.fest.R
import di.resolver
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pelvalia.PelvaliaServer
import registration.Parameters
import rootview.awaitMain
import start.StartCommand
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class RegistrationBridgeTest {
    @Test
    fun thePassTabsRegistrationGivesWayToThePassWithTheStoredAttendee() {
        val context = resolver().resolve(Context::class, Unit, Parameters()) as Context
        // The server listens on the port taken from the app's configured server URL, so the app's
        // requests reach it.
        val server = PelvaliaServer(URL(context.getString(R.string.pelvalia_server_url)).port)
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        val screen = controller.get().window.decorView
        // runCatching turns a tap that finds no tab into null, so the wait goes on until the tab
        // bar is on screen.
        awaitMain { runCatching { StartCommand.tap(screen, "Pass") }.getOrNull() }
        val webView = awaitMain { screen.findViewById<WebView>(R.id.webView)?.takeIf { it.isShown } }
        val page = shadowOf(webView).lastLoadedUrl
        // Without a stored registration, the Pass tab loads the event's registration page.
        assertEquals("http://127.0.0.1:18476/brand/fest/event/fest-2099/registration", page)

        // the page's form registers the attendee, and its script posts the answer to the app
        StartCommand.register(webView, """{"alias": "Robin", "departmentId": "press", "virtualAccessCards": ["backstage", "camping"]}""")

        // Waits up to 10000 for the cards to be shown with text, then reads the attendee name
        // alongside them.
        fun pass() = awaitMain(10000) {
            screen.findViewById<TextView>(R.id.eventPassCards)?.takeIf { it.isShown && it.text.isNotEmpty() }?.let {
                listOf(screen.findViewById<TextView>(R.id.eventPassAttendee)!!.text.toString(), it.text.toString())
            }
        }
        // The virtual access cards appear one per line.
        assertEquals(listOf("Robin", "backstage\ncamping"), pass())
        // the tab keeps the pass; the registration screen is gone
        StartCommand.tap(screen, "Home")
        StartCommand.tap(screen, "Pass")
        assertEquals(listOf("Robin", "backstage\ncamping"), pass())
        // The registration web view is no longer shown on the Pass tab.
        assertFalse(screen.findViewById<WebView>(R.id.webView)?.isShown == true)
        controller.pause().stop().destroy()
        server.stop()
    }

    @Test
    fun theRegistrationScreenMadeAgainStillOpensTheFeatureThatAskedForIt() {
        val sample = FeatureInfo(FeatureKey("InterfaceKit.Sample"), Json.parseToJsonElement("""{"title": "Pass", "subtitle": "Yours"}"""))
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, RegistrationFragment(RegistrationData(sample)), "pass").commitNow()
        // Android makes the activity and its screen again (a rotation), then the page posts the registration
        controller.recreate()
        val webView = awaitMain { controller.get().findViewById<WebView>(R.id.webView) }
        (shadowOf(webView).getJavascriptInterface(GalnoMex.NAME) as GalnoMex).postMessage("""{"authToken": "t-1", "departmentId": "press"}""")
        val title = awaitMain { controller.get().findViewById<TextView>(R.id.sampleTitle)?.takeIf { it.isShown } }
        // The restored fragment still opens the sample feature from its RegistrationData, showing
        // its title.
        assertEquals("Pass", title.text)
        controller.pause().stop().destroy()
    }
}
