/*
 * Walks ConcretePermissionManager.request through three successive asks for fine location, each
 * from a newly set-up FragmentActivity. The first is a plain system request that is refused. The
 * second is a rationale dialog followed by a refused system request, and the third is a settings
 * dialog that is declined. The helpers ask, answer and dialog share the activity field, so answer
 * and dialog always act on the screen of the latest ask. Each wait goes through awaitMain with a
 * block that yields null until the awaited request, dialog or result exists.
 */
package app.permissions

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.allevan.interfacekit.permissions.ConcretePermissionManager
import di.resolver
import dialogs.PermissionOptions
import dialogs.PermissionRationale
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import registration.Parameters
import rootview.awaitMain

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class PermissionManagerTest {
    private val location = Manifest.permission.ACCESS_FINE_LOCATION
    /**
     * Reassigned by every ask; answer and dialog read it.
     */
    private lateinit var activity: FragmentActivity
    private val manager = resolver().resolve(ConcretePermissionManager::class, Unit, Parameters()) as ConcretePermissionManager
    private val rationale = PermissionRationale("Location", "To show you on the map", "OK")
    private val options = PermissionOptions("Location", "Allow it in the settings", "Settings", "Not now", Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS))

    /** The app asks for the location permission, each time from a new screen. */
    private fun ask(): Deferred<Boolean> {
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Runs in the activity's lifecycle scope and takes the first emitted value, so the
        // Deferred completes with the first granted or refused outcome.
        return activity.lifecycleScope.async { manager.request(activity, rationale, options, location).first() }
    }

    /** The user answers the system's request for the location permission. */
    private fun answer(granted: Boolean) {
        // The last permission request recorded on the activity, which must hold only the location
        // permission.
        val request = awaitMain { shadowOf(activity).lastRequestedPermission }
        assertEquals(listOf(location), request.requestedPermissions.toList())
        // Delivers the user's answer under the request's own code so the result is matched to that
        // request.
        activity.onRequestPermissionsResult(request.requestCode, arrayOf(location),
            intArrayOf(if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED))
    }

    /**
     * Only a dialog that is still showing counts, so a dismissed one from an earlier step is not
     * returned.
     */
    private fun dialog(): AlertDialog = awaitMain { ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing } }

    @Test
    fun theSystemIsAskedFirstThenAfterTheRationaleThenTheSettingsAreOffered() {
        // first: the system's request, refused
        var result = ask()
        answer(granted = false)
        // getCompleted may only be called once the Deferred has completed, hence the wait.
        assertEquals(false, awaitMain { result.takeIf { it.isCompleted } }.getCompleted())

        // the system says a rationale is due: it is shown, then the system asked again; refused for good
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setShouldShowRequestPermissionRationale(location, true)
        result = ask()
        assertEquals("To show you on the map", shadowOf(dialog()).message.toString())
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Lets the work posted by the click run, so the system request is made.
        ShadowLooper.idleMainLooper()
        // Turned off again before the refusal, so the third ask finds no rationale due.
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(location, false)
        answer(granted = false)
        assertEquals(false, awaitMain { result.takeIf { it.isCompleted } }.getCompleted())

        // asked before and no rationale due: only the settings can grant it; declined
        result = ask()
        assertEquals("Allow it in the settings", shadowOf(dialog()).message.toString())
        // The negative button is the "Not now" choice, which must end the request with false.
        dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        assertEquals(false, awaitMain { result.takeIf { it.isCompleted } }.getCompleted())
    }
}
