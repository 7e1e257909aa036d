/*
 * Drives the location permission flow against Robolectric's shadow of the permission dialog. ask()
 * starts PermissionModel.requestPermissions in the activity's scope and collects every answer it
 * emits. answer() waits for the exact permission request, grants it in the shadow application if
 * asked to, and hands the result back through the activity's own dispatch method. The first test
 * goes through MainActivity's map screen; the second checks that foreground location is always
 * asked before background location. RootViewStateHolder's shared state is cleared before each
 * test, and the activity is closed after it.
 */
package app.location.permission

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.rootview.RootViewStateHolder
import com.allevan.app.MainActivity
import com.essence.fest.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import androidx.lifecycle.lifecycleScope
import di.resolver
import dialogs.PermissionOptions
import dialogs.PermissionRationale
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.toList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import registration.Parameters
import rootview.awaitMain
import start.StartCommand

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class LocationPermissionTest {
    /**
     * Stays null until a test builds an activity; closeTheActivity uses the safe calls for that
     * case.
     */
    private var controller: ActivityController<out FragmentActivity>? = null
    private lateinit var activity: FragmentActivity
    private val foreground = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    /**
     * toList() finishes only when the permission flow completes, so the Deferred holds every
     * answer in order; it runs in the activity's lifecycleScope and is cancelled with the
     * activity.
     */
    private fun ask(requiresBackground: Boolean): Deferred<List<Boolean>> {
        val location = resolver().resolve(PermissionModel::class, Unit, Parameters()) as PermissionModel
        val rationale = PermissionRationale("Location", "To show you on the map", "OK")
        val options = PermissionOptions("Location", "Allow it in the settings", "Settings", "Not now", Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS))
        return activity.lifecycleScope.async { location.requestPermissions(activity, rationale, options, requiresBackground).toList() }
    }

    /** The system asks the user for [permissions]; the user answers, and the system hands the answer back. */
    private fun answer(granted: Boolean, vararg permissions: String) {
        // Waits until the last request names exactly these permissions in this order, so an
        // earlier request for other permissions is not answered by mistake.
        val request = awaitMain { shadowOf(activity).lastRequestedPermission?.takeIf { it.requestedPermissions.toList() == permissions.toList() } }
        if (granted) shadowOf(activity.application).grantPermissions(*permissions)
        val results = IntArray(permissions.size) { if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
        val answer = Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", permissions)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results)
        // Calls the activity's dispatch method by reflection with the request code and an intent
        // laid out like the system's result, so the activity's normal result path runs.
        ReflectionHelpers.callInstanceMethod<Unit>(activity, "dispatchRequestPermissionsResult",
            ClassParameter.from(Int::class.java, request.requestCode), ClassParameter.from(Intent::class.java, answer))
    }

    @Before
    fun noRootYet() {
        // The state holder is shared, so a root left over from another test would change what
        // MainActivity shows.
        RootViewStateHolder.stateFlow.value = null
    }

    @After
    fun closeTheActivity() {
        controller?.pause()?.stop()?.destroy()
    }

    /**
     * Polls until the async work has completed, then reads its list; getCompleted is experimental
     * API, hence the OptIn on the class.
     */
    private fun Deferred<List<Boolean>>.result() = awaitMain { takeIf { it.isCompleted } }.getCompleted()

    @Test
    fun theMapsCurrentLocationButtonAsksForTheLocationAndTheMapShowsIt() {
        controller = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        activity = controller!!.get()
        val screen = activity.window.decorView
        // The tap throws while the "Map" entry is not on screen yet; runCatching turns that into
        // null so awaitMain retries.
        awaitMain { runCatching { StartCommand.tap(screen, "Map") }.getOrNull() }
        var map: GoogleMap? = null
        // The map arrives through a callback; it is kept here so its state can be polled after the
        // permission answer.
        screen.findViewById<MapView>(R.id.mapview)!!.getMapAsync { map = it }
        screen.findViewById<View>(R.id.myCurrentLocationButton)!!.performClick()
        answer(true, *foreground)
        // Waits until the map has turned my-location on after the grant.
        assertTrue(awaitMain { map?.isMyLocationEnabled?.takeIf { it } })
    }

    @Test
    fun foregroundLocationIsAskedFirstAndBackgroundLocationOnlyOnceItIsGranted() {
        controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        activity = controller!!.get()
        var answers = ask(requiresBackground = true)
        answer(false, *foreground)
        assertEquals(listOf(false), answers.result())
        // After the denial the last request is still the foreground pair, so background location
        // was never asked for.
        assertEquals(foreground.toList(), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())

        // granted later in the settings: now background location is asked for
        shadowOf(activity.application).grantPermissions(*foreground)
        answers = ask(requiresBackground = true)
        // With foreground already granted, the second ask goes straight to the background
        // permission, and granting it gives the single answer true.
        answer(true, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        assertEquals(listOf(true), answers.result())
    }
}
