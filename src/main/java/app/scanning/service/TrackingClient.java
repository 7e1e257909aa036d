/*
 * Builds and runs the single tracking client: the constructor wires storage, sign-in, the API
 * client, the database and a TrackingManager, and start runs the start-up sequence on the calling
 * thread. start saves the app key, registers the device if no id is stored, then loads settings,
 * beacons, surfaces and geofences, each from the server with the database as fallback, passing
 * each to TrackingManager.dispatchUpdate and queuing writes on the manager's executor. Any failure
 * ends in reportError, which posts observer removal and submits the shutdown LifecycleTask that
 * clears the static instance.
 */
package app.scanning.service;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.dispatch.DispatchRunnable;

import database.DatabaseCallback;

import device.DeviceInfoProvider;

import handlers.SignInHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.pelvevik.android.core.ApplicationObserver;
import net.pelvevik.android.core.database.AppDatabase;

import core.Clock;

import tracking.GeoCoordinateBatch;
import tracking.LabeledTimestamp;
import tracking.LocationSampleBatch;
import tracking.ProfileSnapshot;
import tracking.RecordBatch;
import tracking.TrackingRecorder;

/**
 * Singleton client that registers the device, loads settings, beacons, surfaces and geofences and
 * then starts observing the application.
 */
public final class TrackingClient {
    /**
     * Set by start before any loading and cleared only by the shutdown LifecycleTask, so after a
     * failed start a new start is refused until that task has run.
     */
    public static TrackingClient instance;
    /**
     * Class-wide single-thread executor used for the shutdown task; the local executor in start is
     * the manager's, used for database writes.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public static final DatabaseCallback databaseCallback = new DatabaseCallback(0);
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Context context;
    public final String apiKey;
    public final StatusCallback logger;
    public final Map<String, TrackingRecorder> modules;
    public final int cacheLimit;
    public final String serverUrl;
    public final WorkScheduler sessionState;
    public final DeviceInfoProvider storage;
    public final TrackingManager trackingManager;
    public final ApplicationObserver appObserver;
    
    public TrackingClient(Application application, ClientConfig builder) {
        super();
        context = application.getApplicationContext();
        apiKey = builder.appKey;
        logger = builder.loggerConfig;
        modules = builder.extraProperties;
        cacheLimit = builder.maxCacheSize;
        serverUrl = builder.serverUrl;
        sessionState = new WorkScheduler(context);
        Clock clock = new Clock();
        storage = new DeviceInfoProvider(10);
        CognitoSignIn auth = new CognitoSignIn(context, builder.token, builder.deviceId);
        LocationApiClient repository = new LocationApiClient(context, auth, builder.appKey, clock, storage);
        x0.n_2.a_2 databaseBuilder = x0.m_2.a(context, AppDatabase.class, LabeledTimestamp.decode(""));
        databaseBuilder.a(databaseCallback);
        databaseBuilder.j = false;
        databaseBuilder.k = true;
        AppDatabase database = (AppDatabase) databaseBuilder.b();
        trackingManager = new TrackingManager(repository, modules, new SignInHandler(database, 20),
                new KinesisRecorderManager(context, apiKey, auth, storage), storage, application, clock, sessionState);
        appObserver = new ApplicationObserver(trackingManager, serverUrl == null);
    }

    public static void start(Application application, ClientConfig builder) {
        // A second start while an instance exists reports failure through the new config's logger
        // and changes nothing.
        if (instance != null) {
            builder.loggerConfig.onFailure("Crowd Connected has already started");
            return;
        }
        TrackingClient client = new TrackingClient(application, builder);
        // The instance is published before loading, so each failure below goes through reportError
        // to clear it again.
        instance = client;
        DeviceInfoProvider storage = client.storage;
        Context context = client.context;
        String storedKey = storage.getApiKey(context);
        String apiKey = client.apiKey;
        // A different app key invalidates the stored data
        if (storedKey != null && !storedKey.equals(apiKey)) {
            storage.clear(context);
        }
        // Whether or not storage was cleared, the current key is saved so the next start compares
        // against it.
        storage.setApiKey(context, apiKey);
        String storedDeviceId = storage.getDeviceId(context);
        TrackingManager manager = client.trackingManager;
        if (storedDeviceId == null) {
            // The device registers with its SDK level as text and its model string after a decoded
            // replacement; a null id aborts start.
            String deviceId = manager.repository.registerDevice(Integer.toString(Build.VERSION.SDK_INT),
                    Build.MODEL.replace(LabeledTimestamp.decode(""), LabeledTimestamp.decode("")));
            if (deviceId == null) {
                client.reportError("Failed to register device");
                return;
            }
            storage.setDeviceId(context, deviceId);
        }

        // Cached settings are dispatched first, fetched settings then replace them, and start
        // fails only when both are missing.
        ProfileSnapshot settings = ((AppDatabase) manager.cache.database).getMarkerDao().findByAppKey(apiKey);
        if (settings != null) {
            manager.dispatchUpdate(settings);
        }
        LocationApiClient repository = manager.repository;
        ProfileSnapshot fetchedSettings = repository.fetchSettings();
        Executor executor = manager.executor;
        if (fetchedSettings == null) {
            if (settings == null) {
                client.reportError("Failed to load settings");
                return;
            }
        } else {
            settings = fetchedSettings;
        }
        // The chosen settings are queued with DispatchRunnable code 14 and dispatched again, so
        // modules see fetched settings after the cached ones.
        executor.execute(new DispatchRunnable(14, manager, settings));
        manager.dispatchUpdate(settings);

        String beaconModule = LabeledTimestamp.decode("");
        Map<String, TrackingRecorder> modules = client.modules;
        boolean hasBeaconModule = modules.containsKey(beaconModule);
        SignInHandler cache = manager.cache;
        // Beacons load only when the module map has the decoded key; a failed fetch falls back to
        // stored positions and fails only when none are counted for this app key.
        if (hasBeaconModule) {
            ArrayList beacons = repository.fetchBeacons();
            RecordBatch batch;
            if (beacons == null) {
                if (((AppDatabase) cache.database).getPositionDao().countByName(apiKey) <= 0) {
                    client.reportError("Failed to load beacons");
                    return;
                }
                batch = new RecordBatch(((AppDatabase) cache.database).getPositionDao().findByName(apiKey));
                manager.dispatchUpdate(batch);
            } else {
                batch = new RecordBatch(beacons);
                // Only freshly fetched beacons are queued for writing; stored ones are dispatched
                // without a write.
                executor.execute(new DispatchRunnable(13, manager, batch));
                manager.dispatchUpdate(batch);
            }
        }

        List surfaces = repository.fetchSurfaces();
        // Surfaces fall back to the beacon DAO and must be non-empty; whichever source supplied
        // them is written back to the beacon DAO by DatabaseWriter action 0.
        if (surfaces == null) {
            surfaces = ((AppDatabase) cache.database).getBeaconDao().findByAppKey(apiKey);
            if (surfaces == null || surfaces.isEmpty()) {
                client.reportError("Failed to load surfaces");
                return;
            }
        }
        manager.dispatchUpdate(new LocationSampleBatch(surfaces));
        executor.execute(new DatabaseWriter(manager, surfaces, 0));

        ArrayList geofences = repository.fetchGeofences();
        // Geofences fall back to the session DAO with no emptiness check, then are dispatched and
        // written back with action 1.
        if (geofences == null) {
            geofences = ((AppDatabase) cache.database).getSessionDao().findByAppKey(apiKey);
        }
        manager.dispatchUpdate(new GeoCoordinateBatch(geofences));
        executor.execute(new DatabaseWriter(manager, geofences, 1));

        TrackingClient current = instance;
        boolean observerAdded = false;
        try {
            // Adding the observer is posted to the main thread as LifecycleTask action 2;
            // observerAdded stays false only if posting throws.
            current.mainHandler.post(new LifecycleTask(current, 2));
            observerAdded = true;
        } catch (Exception e) {
            Log.e(LabeledTimestamp.decode(""),
                    LabeledTimestamp.decode(""));
        }
        StatusCallback logger = client.logger;
        if (!observerAdded) {
            logger.onFailure("Unable to add application observer");
        } else {
            boolean hasPrimaryModule = modules.containsKey(LabeledTimestamp.decode(""));
            boolean hasSecondaryModule = modules.containsKey(LabeledTimestamp.decode(""));
            client.sessionState.start(hasPrimaryModule, hasSecondaryModule);
            logger.onSuccess();
        }
    }
    
    /**
     * Logs and reports the message, then tears the client down; each failure path in start returns
     * right after calling it.
     */
    private void reportError(String message) {
        Log.e(LabeledTimestamp.decode(""), message);
        logger.onFailure(message);
        cleanupAndStop();
    }
    
    /**
     * Posts observer removal to the main thread and submits the shutdown task to the static
     * executor; the post is guarded so a failure there still lets the shutdown be queued.
     */
    public final void cleanupAndStop() {
        try {
            mainHandler.post(new LifecycleTask(this, 0));
        } catch (Exception e) {
            Log.e(LabeledTimestamp.decode(""),
                    LabeledTimestamp.decode(""), e);
        }
        LifecycleTask task = new LifecycleTask(this, 1);
        executor.submit(task);
    }
}
