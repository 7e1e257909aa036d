package app.location.permission

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import di.resolver
import dialogs.PermissionOptions
import dialogs.PermissionRationale
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.toList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import registration.Parameters
import rootview.awaitMain

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class LocationPermissionTest {
    private val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
    private val activity = controller.get()
    private val foreground = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    private fun ask(requiresBackground: Boolean): Deferred<List<Boolean>> {
        val location = resolver().resolve(PermissionModel::class, Unit, Parameters()) as PermissionModel
        val rationale = PermissionRationale("Location", "To show you on the map", "OK")
        val options = PermissionOptions("Location", "Allow it in the settings", "Settings", "Not now", Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS))
        return activity.lifecycleScope.async { location.requestPermissions(activity, rationale, options, requiresBackground).toList() }
    }

    /** The system asks the user for [permissions]; the user answers, and the system hands the answer back. */
    private fun answer(granted: Boolean, vararg permissions: String) {
        val request = awaitMain { shadowOf(activity).lastRequestedPermission?.takeIf { it.requestedPermissions.toList() == permissions.toList() } }
        if (granted) shadowOf(activity.application).grantPermissions(*permissions)
        val results = IntArray(permissions.size) { if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
        val answer = Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", permissions)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results)
        ReflectionHelpers.callInstanceMethod<Unit>(activity, "dispatchRequestPermissionsResult",
            ClassParameter.from(Int::class.java, request.requestCode), ClassParameter.from(Intent::class.java, answer))
    }

    private fun Deferred<List<Boolean>>.result() = awaitMain { takeIf { it.isCompleted } }.getCompleted()

    @Test
    fun foregroundLocationIsAskedFirstAndBackgroundLocationOnlyOnceItIsGranted() {
        var answers = ask(requiresBackground = true)
        answer(false, *foreground)
        assertEquals(listOf(false), answers.result())
        assertEquals(foreground.toList(), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())

        // granted later in the settings: now background location is asked for
        shadowOf(activity.application).grantPermissions(*foreground)
        answers = ask(requiresBackground = true)
        answer(true, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        assertEquals(listOf(true), answers.result())
        controller.pause().stop().destroy()
    }
}
