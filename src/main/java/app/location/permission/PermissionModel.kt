package app.location.permission

import android.location.Location
import kotlinx.coroutines.flow.Flow

/** The device's location, as far as the app may read it. */
interface PermissionModel {
    /** The device's last known location (null where unknown or not permitted). */
    fun locations(): Flow<Location?>
}
