package net.pelvevik.android.core;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.scanning.service.TrackingClient;
import app.scanning.service.TrackingManager;

import app.dispatch.DispatchRunnable;

import sensing.SensorEventType;

import tracking.RecordBatch;

import java.util.ArrayList;

public final class BeaconsPollWorker extends Worker {
    public BeaconsPollWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override // androidx.work.Worker
    public final ListenableWorker.Result doWork() {
        TrackingClient trackingClient = TrackingClient.instance;
        if (trackingClient == null) {
            return ListenableWorker.Result.failure();
        }
        TrackingManager trackingManager = trackingClient.trackingManager;
        ArrayList beacons = trackingManager.repository.getBeacons();
        if (beacons == null) {
            return ListenableWorker.Result.failure();
        }
        RecordBatch pack = new RecordBatch(beacons);
        DispatchRunnable dispatcher = new DispatchRunnable(13, trackingManager, pack);
        trackingManager.executor.execute(dispatcher);
        trackingManager.dispatchUpdate(pack);
        trackingManager.lifecycle.onEvent(SensorEventType.POLL);
        return ListenableWorker.Result.success();
    }
}
