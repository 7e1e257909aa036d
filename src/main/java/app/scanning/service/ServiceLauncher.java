/*
 * Runnable run against an ApplicationObserver, where $primary chooses the work: 0 and 1 hand the
 * observer to its two stop checks, and any other value refreshes the status and, when it is recent
 * and active, starts the foreground service and the tracking modules. The refresh reads and writes
 * the manager's foregroundServiceRunning, lastStartTime and serviceConnection, which
 * stopForegroundService also updates.
 */
package app.scanning.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;

import net.pelvevik.android.core.ApplicationObserver;
import net.pelvevik.android.core.PelveVikService;

import tracking.ScanResult2;

public final class ServiceLauncher implements Runnable {
    public final int $primary;
    public final ApplicationObserver observer;
    
    public ServiceLauncher(ApplicationObserver observer, int $primary) {
        super();
        this.$primary = $primary;
        this.observer = observer;
    }
    
    @Override
    public final void run() {
        int action = this.$primary;
        ApplicationObserver observer = this.observer;
        switch (action) {
            case 0:
                ApplicationObserver.stopIfInactive(observer);
                return;
            case 1:
                ApplicationObserver.stopIfIdle(observer);
                return;
            default:
                {
                    TrackingManager manager = observer.pollManager;
                    CacheEntry entry = manager.refreshSettings();
                    // Only act on a status that is less than a day old
                    if (entry != null && manager.clock.now() - entry.timestamp < 86400000L) {
                        // Reaching here needs a fresh entry; for example one stamped 3,600,000 ms
                        // ago passes, while a null or older entry leaves cachedState and the
                        // modules as they were.
                        boolean active = entry.active;
                        observer.cachedState = active;
                        if (active) {
                            // The background start is skipped while the app is in the foreground
                            // or foregroundOnly is set; the modules still start below.
                            if (!observer.inForeground && !manager.foregroundOnly) {
                                ServiceBinding connection = manager.serviceConnection;
                                if (connection != null) {
                                    PelveVikService service = connection.boundService;
                                    // A bound service that asked to stop clears the running flag
                                    // so the start below can run again.
                                    if (service != null && service.stopRequested) {
                                        manager.foregroundServiceRunning = false;
                                    }
                                }
                                // Starts only when not marked running and more than 60,000 ms of
                                // elapsed realtime have passed since stopForegroundService stamped
                                // lastStartTime; e.g. stopped at 100,000 and now 130,000 gives
                                // 30,000, so no restart yet.
                                if (!manager.foregroundServiceRunning
                                        && SystemClock.elapsedRealtime() - manager.lastStartTime > 60000L) {
                                    // The flag is set before starting so a later run skips a
                                    // second start; the catch below clears it again if starting
                                    // fails.
                                    manager.foregroundServiceRunning = true;
                                    String serviceName = KinesisRecorderManager.decode("");
                                    Context context = manager.application;
                                    NotificationManager notificationManager = (NotificationManager) context.getSystemService(serviceName);
                                    // Importance 4 is NotificationManager.IMPORTANCE_HIGH; the
                                    // channel exists before the service is started.
                                    NotificationChannel channel = new NotificationChannel(ScanResult2.decode(""),
                                            KinesisRecorderManager.decode(""), 4);
                                    channel.setDescription(ScanResult2.decode(""));
                                    notificationManager.createNotificationChannel(channel);
                                    manager.serviceConnection = new ServiceBinding();
                                    Intent intent = new Intent(context, PelveVikService.class);
                                    try {
                                        context.startService(intent);
                                        // Flag 1 is Context.BIND_AUTO_CREATE; the new
                                        // ServiceBinding receives the service once the bind
                                        // connects.
                                        context.bindService(intent, manager.serviceConnection, 1);
                                    } catch (Exception e) {
                                        manager.foregroundServiceRunning = false;
                                        Log.e(KinesisRecorderManager.decode(""),
                                                ScanResult2.decode(""),
                                                e);
                                    }
                                }
                            }
                            manager.startModules();
                        }
                    }
                    return;
                }
        }
    }
}
