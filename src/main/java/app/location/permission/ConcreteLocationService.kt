package app.location.permission

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import androidx.fragment.app.FragmentActivity
import com.allevan.interfacekit.permissions.ConcretePermissionManager
import dialogs.PermissionOptions
import dialogs.PermissionRationale
import com.google.android.gms.location.LocationServices
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The location service: the device's location through Play services' fused location, and the permissions it needs,
 * asked for through the permission manager ([requester]).
 */
class ConcreteLocationService(private val context: Context, val requester: ConcretePermissionManager) : PermissionModel {
    override fun locations(): Flow<Location?> = flow { emit(lastKnownLocation(context)) }

    override fun requestPermissions(
        activity: FragmentActivity,
        rationale: PermissionRationale,
        options: PermissionOptions,
        requiresBackground: Boolean,
    ): Flow<Boolean> = flow { RequestPermissionsModernContinuation(this@ConcreteLocationService, activity, rationale, options, requiresBackground)(this) }

    /** The permissions location needs: fine and coarse location, and background location where asked for. */
    fun requiredPermissions(background: Boolean): List<String> =
        listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION) +
            if (background) listOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION) else emptyList()

    companion object {
        /** The device's last known location; null where it is unknown, not permitted or not available. */
        @SuppressLint("MissingPermission")
        suspend fun lastKnownLocation(context: Context): Location? = try {
            suspendCancellableCoroutine { continuation ->
                LocationServices.getFusedLocationProviderClient(context).lastLocation
                    .addOnCompleteListener { continuation.resume(if (it.isSuccessful) it.result else null) }
            }
        } catch (e: SecurityException) {
            null
        }
    }
}
