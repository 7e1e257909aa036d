package net.pelvevik.android.core;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.scanning.service.TrackingClient;
import app.scanning.service.TrackingManager;

import app.dispatch.DispatchRunnable;

import sensing.SensorEventType;

import tracking.ProfileSnapshot;

public final class SettingsPollWorker extends Worker {
    public SettingsPollWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override // androidx.work.Worker
    public final ListenableWorker.Result doWork() {
        TrackingClient trackingClient = TrackingClient.instance;
        if (trackingClient == null) {
            return ListenableWorker.Result.failure();
        }
        TrackingManager trackingManager = trackingClient.trackingManager;
        ProfileSnapshot update = trackingManager.repository.getConfig();
        if (update == null) {
            return ListenableWorker.Result.failure();
        }
        DispatchRunnable dispatcher = new DispatchRunnable(14, trackingManager, update);
        trackingManager.executor.execute(dispatcher);
        trackingManager.dispatchUpdate(update);
        trackingManager.lifecycle.onEvent(SensorEventType.POLL);
        return ListenableWorker.Result.success();
    }
}
