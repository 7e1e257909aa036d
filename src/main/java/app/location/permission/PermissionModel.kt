package app.location.permission

import android.location.Location
import androidx.fragment.app.FragmentActivity
import dialogs.PermissionOptions
import dialogs.PermissionRationale
import kotlinx.coroutines.flow.Flow

/** The device's location, and the permission to read it. */
interface PermissionModel {
    /** The device's last known location (null where unknown or not permitted). */
    fun locations(): Flow<Location?>

    /**
     * Asks for the location permissions (after the rationale, or through the settings, where the user's earlier
     * answers call for it): the foreground ones, then background location where [requiresBackground]; gives once
     * whether all that was asked for is granted.
     */
    fun requestPermissions(
        activity: FragmentActivity,
        rationale: PermissionRationale,
        options: PermissionOptions,
        requiresBackground: Boolean,
    ): Flow<Boolean>
}
