package app.common

import com.google.android.gms.location.GeofenceStatusCodes
import logging.Logger
import logging.error

/** Logging of geofencing failures. */
object GeofenceErrors {
    /** Logs the geofencing error [code] by its name (GeofenceStatusCodes). */
    @JvmStatic
    fun logGeofenceError(logger: Logger, code: Int) {
        logger.error("Geofence error $code: ${GeofenceStatusCodes.getStatusCodeString(code)}")
    }
}
