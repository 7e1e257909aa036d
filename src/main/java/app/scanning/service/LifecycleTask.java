/*
 * Runnable that performs one of three client lifecycle steps chosen by $primary: 0 removes the
 * application observer, 1 shuts the running client down, and any other value adds the observer.
 * TrackingClient posts the observer steps to its main-thread handler and submits the shutdown to
 * its static single-thread executor.
 */
package app.scanning.service;

import androidx.lifecycle.ProcessLifecycleOwner;

import tracking.TrackingRecorder;

/**
 * Registers or removes the application observer, or shuts the client down.
 */
public final class LifecycleTask implements Runnable {
    public final int $primary;
    public final TrackingClient client;
    
    public LifecycleTask(TrackingClient client, int $primary) {
        super();
        this.$primary = $primary;
        this.client = client;
    }
    
    @Override
    public final void run() {
        int action = this.$primary;
        TrackingClient client = this.client;
        switch (action) {
            case 0:
                {
                    ProcessLifecycleOwner.get().getLifecycle().removeObserver(client.appObserver);
                    return;
                }
            case 1:
                // Checking the static instance makes a repeated shutdown do nothing, because the
                // last step clears it; clearing it also lets TrackingClient.start run again.
                if (TrackingClient.instance != null) {
                    TrackingManager manager = client.trackingManager;
                    KinesisRecorderManager recorder = manager.serviceManager;
                    recorder.stopRecording();
                    recorder.clearRecords();
                    recorder.shutdown();
                    // Each module is stopped, then flushed.
                    for (TrackingRecorder module : client.modules.values()) {
                        module.stop();
                        module.flush();
                    }
                    TrackingClient.instance.sessionState.stop();
                    manager.lifecycle.a.clear();
                    manager.stopForegroundService();
                    TrackingClient.instance = null;
                }
                return;
            default:
                {
                    ProcessLifecycleOwner.get().getLifecycle().addObserver(client.appObserver);
                    return;
                }
        }
    }
}
