package net.pelvevik.android.core;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.scanning.service.KinesisRecorderManager;
import app.scanning.service.LocationApiClient;
import app.scanning.service.TrackingClient;
import app.scanning.service.TrackingManager;

import tracking.LabeledTimestamp;
import tracking.RecordingSummary;
import tracking.ScanResult2;
import tracking.TimedValue;
import tracking.TrackingRecorder;

import java.util.List;

import prefs.DeviceInfoProvider;

public final class SendDataWorker extends Worker {
    public SendDataWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override // androidx.work.Worker
    public final ListenableWorker.Result doWork() {
        TrackingClient trackingClient = TrackingClient.instance;
        if (trackingClient == null) {
            return ListenableWorker.Result.failure();
        }
        TrackingManager trackingManager = trackingClient.trackingManager;
        if (trackingManager == null) {
            return ListenableWorker.Result.failure();
        }
        KinesisRecorderManager kinesisRecorderManager = trackingManager.serviceManager;
        kinesisRecorderManager.flushSamples();
        kinesisRecorderManager.flushEvents();
        kinesisRecorderManager.flushErrors();
        Context context = trackingManager.application;
        Context applicationContext = context.getApplicationContext();
        String pendingAta = DeviceInfoProvider.getPendingAttributes(applicationContext);
        LocationApiClient locationApiClient = trackingManager.repository;
        if (pendingAta != null) {
            boolean force = true;
            for (String oneAta : pendingAta.split(KinesisRecorderManager.xorDecode(""))) {
                String[] attributeAndValue = oneAta.split(ScanResult2.decode(""));
                boolean result = locationApiClient.submitReport(attributeAndValue[0], attributeAndValue[1]);
                force = force && result;
            }
            if (force) {
                DeviceInfoProvider.clearPendingAttributes(context.getApplicationContext());
            }
        }
        for (TrackingRecorder module : trackingManager.modules.values()) {
            RecordingSummary summary = module.getSnapshot();
            if (summary != null) {
                List<TimedValue> scans = summary.points;
                if (scans != null && !scans.isEmpty()) {
                    List<TimedValue> scans2 = summary.points;
                    if (scans2 != null && !scans2.isEmpty()) {
                        locationApiClient.uploadBeacons(scans2);
                    }
                }
            }
            if (summary != null) {
                List<LabeledTimestamp> scans3 = summary.segments;
                if (scans3 != null && !scans3.isEmpty()) {
                    List<LabeledTimestamp> scans4 = summary.segments;
                    if (scans4 != null && !scans4.isEmpty()) {
                        locationApiClient.uploadScans(scans4);
                    }
                }
            }
        }
        return ListenableWorker.Result.success();
    }
}
