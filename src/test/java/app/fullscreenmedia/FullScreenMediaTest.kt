package app.fullscreenmedia

import android.view.View
import android.widget.ImageView
import app.fullscreenmedia2.FullScreenMediaFragment
import com.essence.fest.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rootview.awaitMain
import rootview.openLink
import rootview.topScreen

@RunWith(RobolectricTestRunner::class)
class FullScreenMediaTest {
    @Test
    fun theMediaOfALinkIsShownFullScreenAndItsButtonClosesIt() {
        val launched = openLink("fest://InterfaceKit.FullScreenMedia?url=festival_header.png")
        val media = topScreen() as FullScreenMediaFragment
        val image = media.requireView().findViewById<ImageView>(R.id.imageFullScreen)!!
        // The drawable is set later than the view exists, so the test polls until it is non-null.
        awaitMain { image.drawable }
        assertEquals(View.VISIBLE, image.visibility)

        media.requireView().findViewById<View>(R.id.navigateBackButton)!!.performClick()
        assertTrue(topScreen(screens = 0) !is FullScreenMediaFragment)
        // Runs the activity through pause, stop and destroy so it does not outlive the test.
        launched.pause().stop().destroy()
    }
}
