package net.pelvevik.android.core;

import androidx.lifecycle.LifecycleOwner;

import app.scanning.service.ServiceLauncher;
import app.scanning.service.TrackingManager;

import tracking.TimedValue;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ApplicationObserver implements androidx.lifecycle.d_2 {
    public Boolean cachedState;
    public long backgroundTimestamp;
    public final TrackingManager pollManager;
    public final boolean manualMode;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /** Whether the app is in the foreground (between its start and its stop). */
    public boolean inForeground;

    public ApplicationObserver(TrackingManager trackingManager, boolean manualMode) {
        this.pollManager = trackingManager;
        this.manualMode = manualMode;
    }

    public static void stopIfIdle(ApplicationObserver observer) {
        if (observer.pollManager.getLastSyncTime() > observer.backgroundTimestamp) {
            return;
        }
        if (observer.pollManager.isWithinRange()) {
            return;
        }
        observer.pollManager.stopModules();
        observer.pollManager.stopForegroundService();
    }

    public static void stopIfInactive(ApplicationObserver observer) {
        if (observer.pollManager.isWithinRange()) {
            return;
        }
        observer.pollManager.stopModules();
        observer.pollManager.stopForegroundService();
    }

    @Override
    public final void j() {
        inForeground = true;
        TrackingManager trackingManager = pollManager;
        trackingManager.reportEnabled = false;
        if (manualMode) {
            trackingManager.stopModules();
        } else {
            if (trackingManager.foregroundOnly) {
                trackingManager.stopModules();
                trackingManager.stopForegroundService();
                return;
            }
            Boolean bool = cachedState;
            if (bool != null && !bool.booleanValue()) {
                trackingManager.stopModules();
                trackingManager.stopForegroundService();
            } else if (trackingManager.hasModule(TimedValue.decode("")) && !trackingManager.hasModule(TimedValue.decode(""))) {
                if (trackingManager.getLastSyncTime() <= backgroundTimestamp) {
                    trackingManager.stopModules();
                    trackingManager.stopForegroundService();
                }
            } else if (!trackingManager.hasModule(TimedValue.decode("")) && trackingManager.hasModule(TimedValue.decode(""))) {
                ServiceLauncher launcher = new ServiceLauncher(this, 0);
                executor.execute(launcher);
            } else if (trackingManager.hasModule(TimedValue.decode("")) && trackingManager.hasModule(TimedValue.decode(""))) {
                ServiceLauncher launcher = new ServiceLauncher(this, 1);
                executor.execute(launcher);
            }
        }
    }

    @Override
    public final void m(LifecycleOwner owner) {
        inForeground = false;
        TrackingManager trackingManager = pollManager;
        trackingManager.reportEnabled = true;
        backgroundTimestamp = System.currentTimeMillis();
        ServiceLauncher launcher = new ServiceLauncher(this, 2);
        executor.execute(launcher);
    }
}
