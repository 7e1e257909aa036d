/*
 * Holds the running tracking state and connects loaded data to the recorder modules.
 * dispatchUpdate feeds each payload to every module and keeps settings flags, surfaces by id and
 * the geofence list; isWithinRange tests a module's latest fix against those geofences, and
 * updateCache marks a position before passing it to KinesisRecorderManager. refreshSettings
 * fetches or reloads a CacheEntry and retimes the WorkScheduler, while startModules, stopModules
 * and stopForegroundService switch the modules and the bound service. foregroundServiceRunning,
 * lastStartTime and serviceConnection are shared with ServiceLauncher and LifecycleTask.
 */
package app.scanning.service;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;

import androidx.lifecycle.y_2;

import device.DeviceInfoProvider;

import handlers.SignInHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import core.Clock;

import tracking.GeoCoordinate;
import tracking.GeoCoordinateBatch;
import tracking.LocationSample;
import tracking.LocationSampleBatch;
import tracking.ProfileSnapshot;
import tracking.RecordingSummary;
import tracking.ScanResult2;
import tracking.TrackingPayload;
import tracking.TrackingRecorder;

public final class TrackingManager {
    /**
     * Replaced by ServiceLauncher on each foreground start; until then it is null, which makes
     * stopForegroundService do nothing.
     */
    public ServiceBinding serviceConnection;
    public List<GeoCoordinate> geofences;
    public boolean foregroundOnly;
    public HashMap surfacesById;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public boolean started = false;
    /**
     * Cleared by stopForegroundService, by a failed start, or when the bound service requests a
     * stop.
     */
    public boolean foregroundServiceRunning = false;
    public boolean reportEnabled = true;
    public boolean syncEnabled = true;
    /**
     * The last position of each kind, read by updateCache to decide the enabled flag of the next
     * one.
     */
    public PositionRecord primaryCache = null;
    public PositionRecord secondaryCache = null;
    public final HashMap pendingRequests = new HashMap<>();
    /**
     * Elapsed-realtime milliseconds of the last foreground stop; ServiceLauncher waits more than
     * 60,000 ms after it, and 0 means no stop yet.
     */
    public long lastStartTime = 0L;
    public final LocationApiClient repository;
    public final Map<String, TrackingRecorder> modules;
    public final y_2 lifecycle;
    public final SignInHandler cache;
    public final KinesisRecorderManager serviceManager;
    public final DeviceInfoProvider storage;
    public final Application application;
    public final Clock clock;
    public final WorkScheduler sessionState;
    
    public TrackingManager(LocationApiClient repository, Map<String, TrackingRecorder> modules, SignInHandler cache,
            KinesisRecorderManager serviceManager, DeviceInfoProvider storage, Application application, Clock clock,
            WorkScheduler sessionState) {
        super();
        this.repository = repository;
        this.modules = modules;
        lifecycle = new y_2(2);
        this.cache = cache;
        this.serviceManager = serviceManager;
        this.storage = storage;
        this.application = application;
        this.clock = clock;
        this.sessionState = sessionState;
    }

    private static double toRadians(double degrees) {
        // For example, 180 degrees gives π and 90 gives π/2.
        return degrees * 3.141592653589793 / 180.0;
    }
    
    public final CacheEntry refreshSettings() {
        // A fetched entry is saved; when the fetch returns null the stored one is used, which can
        // be null too.
        CacheEntry entry = repository.fetchCacheEntry();
        Context context = this.application;
        DeviceInfoProvider storage = this.storage;
        if (entry == null) {
            entry = storage.loadCacheEntry(context.getApplicationContext());
        } else {
            storage.saveCacheEntry(context.getApplicationContext(), entry);
        }
        WorkScheduler scheduler = sessionState;
        int interval;
        if (entry != null) {
            scheduler.setSendingEnabled(entry.active);
            // The entry's version becomes the interval in minutes; with no entry at all the
            // default is 60.
            interval = entry.version;
        } else {
            interval = 60;
        }
        int previousInterval = scheduler.intervalMinutes;
        scheduler.intervalMinutes = interval;
        // The scheduler restarts with its current beacon and discovery flags only when the
        // interval changes; e.g. 60 after 15 restarts it, 60 after 60 does not.
        if (interval != previousInterval) {
            scheduler.start(scheduler.beaconsEnabled, scheduler.discoveryEnabled);
        }
        return entry;
    }
    
    public final long getLastSyncTime() {
        String key = KinesisRecorderManager.decode("");
        TrackingRecorder module = modules.get(key);
        // Returns 0 when the module for the decoded key is absent or has no latest summary.
        if (module != null && module.getLatest() != null) {
            return module.getLatest().timestamp;
        }
        return 0L;
    }
    
    public final boolean hasModule(String name) {
        return modules.containsKey(name);
    }

    /**
     * Checks the module's latest location against every geofence, using the haversine distance in
     * metres.
     */
    public final boolean isWithinRange() {
        // Returns false with no geofences, no module or no latest summary; otherwise true at the
        // first fence that contains the fix.
        List<GeoCoordinate> geofences = this.geofences;
        if (geofences != null && !geofences.isEmpty()) {
            String key = ScanResult2.decode("");
            TrackingRecorder module = modules.get(key);
            if (module == null) {
                return false;
            }
            RecordingSummary latest = module.getLatest();
            if (latest == null) {
                return false;
            }
            for (GeoCoordinate geofence : this.geofences) {
                double latitude = latest.latitude;
                double longitude = latest.longitude;
                double fenceLatitude = geofence.latitude;
                double deltaLatitude = toRadians(fenceLatitude - latitude);
                double deltaLongitude = toRadians(geofence.longitude - longitude);
                double halfLatitude = deltaLatitude / 2.0;
                double sin = Math.sin(halfLatitude);
                double latitudeTerm = Math.sin(halfLatitude) * sin;
                double cos = Math.cos(toRadians(latitude));
                double cosProduct = Math.cos(toRadians(fenceLatitude)) * cos;
                double halfLongitude = deltaLongitude / 2.0;
                double longitudeTerm = Math.sin(halfLongitude) * cosProduct;
                double haversine = Math.sin(halfLongitude) * longitudeTerm + latitudeTerm;
                // Central angle times the mean Earth radius of 6371.0088 km; e.g. points 0.001
                // degrees of latitude apart are about 111 m apart, inside a fence of radius 120.
                if (Math.atan2(Math.sqrt(haversine), Math.sqrt(1.0 - haversine)) * 2.0 * 6371.0088 * 1000.0 < geofence.radius) {
                    return true;
                }
            }
        }
        return false;
    }
    
    /**
     * Marks whether the position should be sent, remembers it as the latest of its kind and passes it
     * on when syncing is enabled.
     */
    public final void updateCache(PositionRecord position) {
        if (position != null) {
            PositionRecord primary = this.primaryCache;
            PositionRecord secondary = this.secondaryCache;
            String primaryKind = KinesisRecorderManager.decode("");
            String kind = position.kind;
            boolean equals = kind.equals(primaryKind);
            Clock clock = this.clock;
            int level = position.level;
            // The caches are read before being replaced, so a position of primaryKind is enabled
            // when no secondary exists, it is over 10,000 ms old, or its level is lower; e.g. at
            // 12,000 after a secondary at 1,000, 11,000 exceeds 10,000. The other kind uses the
            // primary with 30,000 ms and lower-or-equal level.
            position.enabled = equals && (secondary == null || clock.now() - secondary.timestamp > 10000L || level > secondary.level)
                    || kind.equals(ScanResult2.decode("")) && (primary == null || clock.now() - primary.timestamp > 30000L || level >= primary.level);
            if (kind.equals(ScanResult2.decode(""))) {
                this.secondaryCache = position;
            } else if (kind.equals(KinesisRecorderManager.decode(""))) {
                this.primaryCache = position;
            }
            // Positions go on whether enabled or not; only syncEnabled, set from settings, decides
            // whether the recorder gets them.
            if (syncEnabled) {
                serviceManager.record(position);
            }
        }
    }
    
    /**
     * Starts all modules on the first call and resumes them afterwards.
     */
    public final void startModules() {
        boolean started = this.started;
        Map<String, TrackingRecorder> modules = this.modules;
        // The first call hands each module the application context, clock and this manager, then
        // marks started; later calls invoke pause on every module instead.
        if (!started) {
            for (TrackingRecorder module : modules.values()) {
                module.getDescription(application.getApplicationContext(), clock, this);
            }
            this.started = true;
            return;
        }
        for (TrackingRecorder module : modules.values()) {
            module.pause();
        }
    }
    
    public final void stopForegroundService() {
        ServiceBinding connection = this.serviceConnection;
        if (connection != null && connection.boundService != null) {
            lastStartTime = SystemClock.elapsedRealtime();
            foregroundServiceRunning = false;
            this.serviceConnection.boundService.stopForeground(true);
        }
    }
    
    /**
     * Stops all modules if they were started.
     */
    public final void stopModules() {
        // The guard makes repeated calls do nothing and lets startModules repeat its first-start
        // call.
        if (started) {
            for (TrackingRecorder module : modules.values()) {
                module.stop();
            }
            started = false;
        }
    }
    
    /**
     * Passes an update to all modules and applies the settings, surfaces or geofences it carries.
     */
    public final void dispatchUpdate(TrackingPayload event) {
        for (TrackingRecorder module : modules.values()) {
            // Modules receive the payload with reportEnabled before this manager applies its own
            // copy of the data.
            module.apply(event, reportEnabled);
        }
        if (event instanceof ProfileSnapshot) {
            ProfileSnapshot settings = (ProfileSnapshot) event;
            Boolean sync = settings.syncEnabled;
            // A missing syncEnabled counts as true and a missing foregroundOnly as false.
            syncEnabled = sync == null || sync;
            Boolean foreground = settings.foregroundOnly;
            this.foregroundOnly = foreground != null && foreground;
        }
        if (event instanceof LocationSampleBatch) {
            LocationSampleBatch batch = (LocationSampleBatch) event;
            // The map is rebuilt, so surfaces absent from the new batch are dropped; a duplicate
            // id keeps the later sample.
            surfacesById = new HashMap<>();
            for (LocationSample sample : batch.samples) {
                surfacesById.put(sample.id, sample);
            }
        } else if (event instanceof GeoCoordinateBatch) {
            geofences = ((GeoCoordinateBatch) event).coordinates;
        }
    }
}
