/*
 * Monitors regions with Play services geofencing and tracks which ones hold the device.
 * publishRegions keeps the listener and runs a publish action, which runs again on every settings
 * change. monitor registers a geofence per region and checks the last known location at once,
 * since geofencing reports only transitions. Both those checks and the geofence events that come
 * back through handleGeofenceEvent go through report. report updates the inside set that
 * getUpdates exposes and tells the listener.
 */
package location2

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.Location
import app.location.permission.ConcreteLocationService
import app.location.permission.RegionListener
import com.allevan.app.location.GeofenceBroadcastReceiver
import com.allevan.core.location.recipe.Region
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import location3.RegionMonitor
import logging.Logger
import logging.error

/**
 * Publishes regions and monitors them with Play services geofencing: a geofence per region, whose transitions
 * come back through [GeofenceBroadcastReceiver] to [handleGeofenceEvent]. The regions the device is in are
 * [getUpdates]; the [RegionListener] of the last publish hears each enter and exit.
 */
class ConcreteLocationManager(
    private val context: Context,
    private val scope: CoroutineScope,
    private val logger: Logger,
) : RegionSource, RegionMonitor {
    /** The regions handed to geofencing last. */
    val monitoredRegions = MutableStateFlow<List<Region>>(emptyList())
    /**
     * The regions the device is in as far as the reported enters and exits go. An enter for a
     * region already here leaves the set as it is, and so does an exit for a region that is
     * absent.
     */
    private val inside = MutableStateFlow<Set<Region>>(emptySet())
    /**
     * Replaced on each publishRegions. Every report goes to the latest listener, including reports
     * for regions monitored earlier.
     */
    private var regionListener: RegionListener? = null
    private var publish: PublishRegionsAction? = null
    var floorLevel = 0
        private set
    var removeExpiredRegions = false
        private set

    @Suppress("UNCHECKED_CAST")
    override fun publishRegions(list: List<*>, regionListener: RegionListener): Any {
        // The listener is set before the action runs, so any report that run causes reaches it.
        this.regionListener = regionListener
        addListener(PublishRegionsAction(list as List<Region>, this))
        return Unit
    }

    /** Keeps the publish action, run now and again whenever the settings change. */
    override fun addListener(publishRegionsAction: PublishRegionsAction) {
        publish = publishRegionsAction
        publishRegionsAction.get()
    }

    /**
     * Both values are stored before the kept action runs again. Before any publish the action is
     * null, and then only the values change.
     */
    override fun updateSettings(floorLevel: Int, removeExpiredRegions: Boolean): Unit {
        this.floorLevel = floorLevel
        this.removeExpiredRegions = removeExpiredRegions
        publish?.get()
    }

    override fun getUpdates(): Flow<Set<Region>> = inside

    @SuppressLint("MissingPermission")
    override fun monitor(list: List<Region>, resultSupplier: Function0<Unit>?) {
        // Set before the geofences are added, because handleGeofenceEvent finds regions by id in
        // this list. Ids that are not in the list are ignored.
        monitoredRegions.value = list
        val request = GeofencingRequest.Builder()
            .setInitialTrigger(0)
            .addGeofences(list.map { it.toGeofence() })
            .build()
        // resultSupplier runs only when adding succeeds. A missing location permission throws at
        // once and is only logged. Failures do not stop the location check below.
        try {
            LocationServices.getGeofencingClient(context).addGeofences(request, geofenceIntent())
                .addOnSuccessListener { resultSupplier?.invoke() }
                .addOnFailureListener { logger.error("Geofences could not be added", it) }
        } catch (e: SecurityException) {
            logger.error("Geofences could not be added", e)
        }
        // geofencing tells transitions only: the regions the device is already in are found here
        scope.launch {
            checkDistanceToLastKnownLocation(list.toSet()).forEach { report(it, true) }
        }
    }

    override fun handleGeofenceEvent(event: GeofencingEvent, didEnter: Boolean) {
        // Each region id is its geofence's request id (see toGeofence), which is what lets a
        // triggering geofence be matched back to its region.
        val ids = event.triggeringGeofences.orEmpty().map { it.requestId }.toSet()
        monitoredRegions.value.filter { it.id in ids }.forEach { report(it, didEnter) }
    }

    /** The regions of [regions] that hold the device's last known location (none when it is unknown). */
    suspend fun checkDistanceToLastKnownLocation(regions: Set<Region>?): Set<Region> {
        val location = ConcreteLocationService.lastKnownLocation(context) ?: return emptySet()
        // distanceBetween writes the distance in metres into distance[0]. The edge counts as
        // inside, so with a radius of 100 a distance of exactly 100 is inside. When regions is
        // null the result is empty.
        return regions.orEmpty().filterTo(LinkedHashSet()) { region ->
            val distance = FloatArray(1)
            Location.distanceBetween(location.latitude, location.longitude, region.latitude, region.longitude, distance)
            distance[0] <= region.radius
        }
    }

    private fun report(region: Region, entered: Boolean) {
        inside.value = if (entered) inside.value + region else inside.value - region
        regionListener?.onRegionEvent(region, entered)
    }

    private fun Region.toGeofence(): Geofence = Geofence.Builder()
        .setRequestId(id)
        .setCircularRegion(latitude, longitude, radius)
        .setExpirationDuration(Geofence.NEVER_EXPIRE)
        .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER or Geofence.GEOFENCE_TRANSITION_EXIT)
        .build()

    /**
     * Uses request code 0 with FLAG_UPDATE_CURRENT, so every monitor call reuses one broadcast. It
     * must be mutable so that Play services can add the geofencing event to the intent.
     */
    private fun geofenceIntent(): PendingIntent = PendingIntent.getBroadcast(
        context,
        0,
        Intent(context, GeofenceBroadcastReceiver::class.java).setAction(GEOFENCE_EVENT),
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE,
    )

    companion object {
        const val GEOFENCE_EVENT = "com.allevan.app.ACTION_GEOFENCE_EVENT"
    }
}
