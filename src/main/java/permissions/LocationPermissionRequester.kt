/*
 * On each resume of the tracked activity, publishes whether fine location is granted to a status
 * shared by all instances. Once per instance, it asks the system when the permission is missing.
 */
package permissions

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import la.ActivityTracker

/**
 * Asks for the location permission when the main activity resumes without it, and publishes whether it is granted.
 */
class LocationPermissionRequester : DefaultLifecycleObserver {

    fun onResume(tracker: ActivityTracker) {
        // With no tracked activity, nothing is checked, and the status keeps its last value.
        val activity = tracker.activity ?: return
        val granted = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
        mutableStatus.value = granted
        // Because asked limits the request to one per instance, a denial does not bring the dialog
        // back on each resume, though the status is still refreshed.
        if (!granted && !asked) {
            asked = true
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), REQUEST_CODE)
        }
    }

    private var asked = false

    companion object {
        private const val REQUEST_CODE = 1001
        /**
         * Kept in the companion, so every instance writes the same status, which stays false until
         * the first check.
         */
        private val mutableStatus = MutableStateFlow(false)

        val status: StateFlow<Boolean> = mutableStatus
    }
}
