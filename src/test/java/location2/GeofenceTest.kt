/*
 * Checks the location manager resolved as RegionSource. Publishing regions replaces
 * monitoredRegions and installs the callback. Geofence broadcasts handled by
 * GeofenceBroadcastReceiver reach that callback as region id and entered flag. An error broadcast
 * is logged. The geofence travels as Parcel bytes inside the list extra, the same extras
 * GeofencingEvent reads from an intent.
 */
package location2

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import com.allevan.app.location.GeofenceBroadcastReceiver
import com.allevan.core.location.recipe.Region
import com.google.android.gms.location.Geofence
import di.resolver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import registration.Parameters
import rootview.awaitMain

@RunWith(RobolectricTestRunner::class)
class GeofenceTest {
    @Test
    fun publishedRegionsAreMonitoredAndTheirGeofenceEventsReachTheSourceWhileErrorsAreLogged() {
        val app = RuntimeEnvironment.getApplication()
        // Cast to the concrete manager so monitoredRegions can be inspected.
        val source = resolver().resolve(RegionSource::class, Unit, Parameters()) as ConcreteLocationManager
        val heard = mutableListOf<Pair<String, Boolean>>()
        val stage = Region("main-stage", 52.5208, 13.4095, 150f)

        // An empty publish leaves no regions; the following publish replaces the list with the
        // stage.
        source.publishRegions(emptyList<Region>()) { region, entered -> heard += region.id to entered }
        assertEquals(emptyList<Region>(), source.monitoredRegions.value)
        source.publishRegions(listOf(stage)) { region, entered -> heard += region.id to entered }
        assertEquals(listOf(stage), source.monitoredRegions.value)

        // The request id matches the region id, which is what links the event to main-stage.
        val geofence = Parcel.obtain().run {
            (Geofence.Builder().setRequestId("main-stage").setCircularRegion(52.5208, 13.4095, 150f)
                .setExpirationDuration(Geofence.NEVER_EXPIRE).setTransitionTypes(Geofence.GEOFENCE_TRANSITION_DWELL)
                .setLoiteringDelay(1000).build() as Parcelable).writeToParcel(this, 0)
            marshall()
        }
        fun send(extras: Intent.() -> Unit) =
            GeofenceBroadcastReceiver().onReceive(app, Intent(ConcreteLocationManager.GEOFENCE_EVENT).apply(extras))
        fun transition(code: Int): Intent.() -> Unit = {
            putExtra("com.google.android.location.intent.extra.transition", code)
            putExtra("com.google.android.location.intent.extra.geofence_list", arrayListOf(geofence))
        }
        // Each send is awaited before the next, so the callback order is fixed: DWELL arrives as
        // entered (true) and EXIT as left (false).
        send(transition(Geofence.GEOFENCE_TRANSITION_DWELL))
        awaitMain { heard.takeIf { it.size == 1 } }
        send(transition(Geofence.GEOFENCE_TRANSITION_EXIT))
        awaitMain { heard.takeIf { it.size == 2 } }
        assertEquals(listOf("main-stage" to true, "main-stage" to false), heard)

        // An intent carrying only an error code; the log line must show both the code and its
        // name.
        send { putExtra("gms_error_code", 1000) }
        assertTrue(ShadowLog.getLogs().any { it.msg.contains("Geofence error 1000: GEOFENCE_NOT_AVAILABLE") })
    }
}
