package net.pelvevik.android.core;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.scanning.service.DatabaseWriter;
import app.scanning.service.TrackingClient;
import app.scanning.service.TrackingManager;

import sensing.SensorEventType;

import tracking.GeoCoordinateBatch;

import java.util.ArrayList;

public final class SurfacePollWorker extends Worker {
    public SurfacePollWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override // androidx.work.Worker
    public final ListenableWorker.Result doWork() {
        TrackingClient trackingClient = TrackingClient.instance;
        if (trackingClient == null) {
            return ListenableWorker.Result.failure();
        }
        TrackingManager trackingManager = trackingClient.trackingManager;
        ArrayList locations = trackingManager.repository.getLocations();
        if (locations == null) {
            return ListenableWorker.Result.failure();
        }
        DatabaseWriter writer = new DatabaseWriter(trackingManager, locations, 0);
        trackingManager.executor.execute(writer);
        GeoCoordinateBatch pack = new GeoCoordinateBatch(locations);
        trackingManager.dispatchUpdate(pack);
        trackingManager.lifecycle.onEvent(SensorEventType.POLL);
        return ListenableWorker.Result.success();
    }
}
