/*
 * Checks under Robolectric that a QR code in the camera frames reaches the tickets-scan screen's
 * view model as a single ticket, and then its tickets text view. The screen comes from the
 * resolver's Feature for TicketsScanFeature.featureKey, loaded from a JSON config. The expected
 * ticket pairs the code with that config's provider id, barcode. Camera.image must be set before
 * the fragment is attached, and is cleared after each test.
 */
package ticketing

import android.graphics.Bitmap
import android.graphics.Color
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import camera.Camera
import com.allevan.ticketing.models.Ticket
import com.essence.fest.R
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import di.resolver
import feature.Feature
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import registration.Parameters
import ticketsscanui.TicketsScanFragment

@RunWith(RobolectricTestRunner::class)
class TicketsScanTest {
    @After
    fun clearCamera() {
        // Camera is an object, so its image outlives a test; clearing it keeps later tests from
        // reading this frame.
        Camera.image = null
    }

    /** A 400x300 camera frame with [code]'s QR code off its middle. */
    private fun frame(code: String): Bitmap {
        // The 120x120 matrix is drawn at offset (130, 100), covering x 130..249 and y 100..219 of
        // the white 400x300 frame, so white margin surrounds the code on every side.
        val bits = QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 120, 120)
        val frame = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)
        frame.eraseColor(Color.WHITE)
        for (y in 0 until bits.height) for (x in 0 until bits.width) if (bits.get(x, y)) frame.setPixel(130 + x, 100 + y, Color.BLACK)
        return frame
    }

    @Test
    fun aQrCodeInTheCameraFramesIsReadIntoTheTicketsState() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val feature = resolver().resolve(Feature::class, TicketsScanFeature.featureKey, Parameters()) as Feature<*>
        val screen = feature.load(Json.parseToJsonElement("""{"providerInfo": {"provider": {"id": "barcode"}}, "title": "My tickets"}""")) as TicketsScanFragment
        Camera.image = frame("TICKET-0042")
        // commitNow attaches the screen at once, after the frame is already in place.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()

        val expected = TicketsState.Success(listOf(Ticket("TICKET-0042", "barcode")))
        // At most 100 rounds of idling plus 50 ms sleep, about 5 s; once the latest replayed state
        // equals the expected one, the remaining rounds do nothing.
        repeat(100) {
            if (screen.viewModel.ticketsFlow.replayCache.lastOrNull() != expected) {
                ShadowLooper.idleMainLooper()
                Thread.sleep(50)
            }
        }
        // last() throws if the flow never emitted, failing here rather than in an assertion on
        // null.
        assertEquals(expected, screen.viewModel.ticketsFlow.replayCache.last())
        // One more idle lets the main thread turn the state into the text view's content.
        ShadowLooper.idleMainLooper()
        assertEquals("TICKET-0042", screen.requireView().findViewById<TextView>(R.id.ticketsScanTickets)!!.text.toString())
    }
}
