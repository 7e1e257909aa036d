package galnomex

import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.registration.RegistrationFragment
import eventpassui.EventPassFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import rootview.awaitMain
import rootview.openLink

@RunWith(RobolectricTestRunner::class)
class RegistrationBridgeTest {
    private fun shown(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + shown(it.childFragmentManager) }

    @Test
    fun theRegistrationPagesMessageIsStoredAndTheEventPassOpens() {
        val controller = openLink("fest://Pelvalia.EventPass")
        val activity = controller.get()
        val registration = awaitMain { shown(activity.supportFragmentManager).filterIsInstance<RegistrationFragment>().singleOrNull() }
        val webView = registration.requireView().findViewById<WebView>(com.essence.fest.R.id.webView)!!
        assertEquals("http://127.0.0.1:18476/brand/fest/event/fest-2099/registration", shadowOf(webView).lastLoadedUrl)

        // the page's script, once the registration server answered
        (shadowOf(webView).getJavascriptInterface(GalnoMex.NAME) as GalnoMex)
            .postMessage("""{"authToken": "token-1", "departmentId": "press"}""")
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }

        assertTrue(shown(activity.supportFragmentManager).any { it is EventPassFragment })
        // its work ends with it (the root navigation it waits on is shared with the next start)
        controller.pause().stop().destroy()
    }
}
