/*
 * Follows the device's location while started. getDescription takes the location service, feeds
 * each enabled provider's last known fix through onLocationChanged and asks that provider for
 * updates on the main looper. onLocationChanged keeps only the newest fix, which getLatest
 * answers, and stop removes the updates. The other recorder calls do nothing.
 */
package location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import app.scanning.service.TrackingManager
import core.Clock
import tracking.RecordingSummary
import tracking.TrackingPayload
import tracking.TrackingRecorder

/**
 * The tracking client's location module: while started it follows the device's location from the system's
 * location providers, and answers the latest fix (getLatest) that the client checks its geofences with.
 */
class LocationService : TrackingRecorder, LocationListener {
    val tag: String = "location"

    /**
     * Kept so that stop can remove this listener; while getDescription has not run it is null and
     * stop does nothing.
     */
    private var locationManager: LocationManager? = null

    @Volatile
    private var latest: RecordingSummary? = null

    @SuppressLint("MissingPermission")
    override fun getDescription(context: Context, clock: Clock, trackingManager: TrackingManager): String? {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Stored before the loop, so the updates already requested can still be removed if a
        // provider throws SecurityException part-way.
        locationManager = manager
        return try {
            for (provider in manager.getProviders(true)) {
                manager.getLastKnownLocation(provider)?.let(::onLocationChanged)
                manager.requestLocationUpdates(provider, UPDATE_INTERVAL_MS, 0f, this, Looper.getMainLooper())
            }
            null
        } catch (e: SecurityException) {
            e.message ?: "No location permission"
        }
    }

    override fun onLocationChanged(location: Location) {
        val previous = latest
        // A fix older than the kept one is dropped. With a kept time of 1000, a fix at 900 is
        // ignored and one at 1000 replaces it.
        if (previous == null || location.time >= previous.timestamp) {
            latest = RecordingSummary().apply {
                timestamp = location.time
                latitude = location.latitude
                longitude = location.longitude
            }
        }
    }

    override fun getLatest(): RecordingSummary? = latest

    override fun apply(payload: TrackingPayload, flag: Boolean) {}

    override fun getSnapshot(): RecordingSummary? = null

    override fun pause() {}

    override fun flush() {}

    override fun stop() {
        locationManager?.removeUpdates(this)
    }

    private companion object {
        const val UPDATE_INTERVAL_MS = 60_000L
    }
}
