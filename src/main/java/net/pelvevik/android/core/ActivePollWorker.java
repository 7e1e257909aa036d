package net.pelvevik.android.core;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.scanning.service.CacheEntry;
import app.scanning.service.KinesisRecorderManager;
import app.scanning.service.TrackingClient;
import app.scanning.service.TrackingManager;

import sensing.SensorEventType;

import tracking.LabeledTimestamp;

public final class ActivePollWorker extends Worker {
    public ActivePollWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override // androidx.work.Worker
    public final ListenableWorker.Result doWork() {
        TrackingClient trackingClient = TrackingClient.instance;
        if (trackingClient == null) {
            return ListenableWorker.Result.failure();
        }
        TrackingManager trackingManager = trackingClient.trackingManager;
        trackingManager.lifecycle.onEvent(SensorEventType.POLL);
        CacheEntry refreshSettings = trackingManager.refreshSettings();
        if (refreshSettings == null) {
            return ListenableWorker.Result.failure();
        }
        if (trackingManager.clock.now() - refreshSettings.timestamp > 86400000) {
            trackingManager.stopModules();
            trackingManager.stopForegroundService();
            return ListenableWorker.Result.success();
        }
        if (!refreshSettings.active) {
            trackingManager.stopModules();
            trackingManager.stopForegroundService();
        } else if (!trackingManager.reportEnabled) {
            if (trackingManager.hasModule(KinesisRecorderManager.xorDecode("")) && !trackingManager.hasModule(LabeledTimestamp.decode(""))) {
                long lastSyncTime = trackingManager.getLastSyncTime();
                if (lastSyncTime != 0 && System.currentTimeMillis() - lastSyncTime > 7200000) {
                    trackingManager.stopModules();
                    trackingManager.stopForegroundService();
                }
            } else if (!trackingManager.hasModule(KinesisRecorderManager.xorDecode("")) && trackingManager.hasModule(LabeledTimestamp.decode(""))) {
                if (!trackingManager.isWithinRange()) {
                    trackingManager.stopModules();
                    trackingManager.stopForegroundService();
                }
            } else if (trackingManager.hasModule(KinesisRecorderManager.xorDecode("")) && trackingManager.hasModule(LabeledTimestamp.decode(""))) {
                long lastSyncTime2 = trackingManager.getLastSyncTime();
                if (System.currentTimeMillis() - lastSyncTime2 > 600000 && !trackingManager.isWithinRange()) {
                    trackingManager.stopModules();
                    trackingManager.stopForegroundService();
                }
            }
        }
        return ListenableWorker.Result.success();
    }
}
