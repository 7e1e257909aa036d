package com.allevan.app.location

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.common.GeofenceErrors
import di.unwrap
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent
import di.AppContainer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import location2.RegionSource
import registration.Parameters

/**
 * The BroadcastReceiver responsible for capturing events from the Google Play Service Geofencing
 * API
 */
class GeofenceBroadcastReceiver : BroadcastReceiver() {
    /*
     * Inject required dependencies
     */

    private val geofenceService: RegionSource by lazy {
        // Resolved on first use, not when the receiver is created.
        unwrap(AppContainer.get().resolve(RegionSource::class, Unit, Parameters())) as RegionSource
    }

    private val scope: CoroutineScope by lazy {
        // onReceive returns as soon as the work is launched, so the event is handled after the
        // broadcast has completed.
        unwrap(AppContainer.get().resolve(CoroutineScope::class, "singleThreadScope", Parameters())) as CoroutineScope
    }

    /**
     * onReceive
     *
     * Called when geofence transitions are detected
     */
    override fun onReceive(context: Context, intent: Intent?) {
        /* Check if we have received a valid Intent */
        if (intent?.action != "com.allevan.app.ACTION_GEOFENCE_EVENT") return

        /* Parse the Event */
        val event: GeofencingEvent = intent?.let { GeofencingEvent.fromIntent(it) } ?: return

        /* Check if the Event has errors */
        if (event.errorCode != -1) {
            // Any code other than -1 marks a failed event; it is only logged and never reaches the
            // region source.
            GeofenceErrors.logGeofenceError(AppContainer.get().logger, event.errorCode)
            return
        }

        /* Set to true if we detected an ENTER or DWELL event in this GeofencingEvent */
        val didEnter = when (event.geofenceTransition) {
            // DWELL counts as entering; EXIT and any other transition give false.
            Geofence.GEOFENCE_TRANSITION_ENTER,
            Geofence.GEOFENCE_TRANSITION_DWELL -> true
            else -> false
        }

        /* Handle the event */
        scope.launch {
            geofenceService.handleGeofenceEvent(event, didEnter)
        }
    }

    companion object
}
