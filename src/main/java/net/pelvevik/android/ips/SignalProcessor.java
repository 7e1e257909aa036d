/*
 * Turns beacon ranging events and range measurements into position estimates. Both handlers drop
 * input more than 10 ms older than lastTimestamp and otherwise feed the sampler's native wrapper.
 * They share lastPollTime, so together they submit at most one read per second to the
 * single-thread executor. That task reads a PositionRecord, adjusts it with the model whose name
 * matches the record's label, and hands it to the host cache. debugEnabled gates every forward to
 * host.serviceManager.
 */
package net.pelvevik.android.ips;

import android.os.SystemClock;
import android.util.Log;

import common.Logger;

import app.scanning.service.PositionRecord;
import app.scanning.service.TrackingManager;

import tracking.ChunkInfo;
import tracking.GeoCoordinate;
import tracking.GeoCoordinateBatch;
import tracking.RangeSample;
import tracking.ScanResult2;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SignalProcessor {

    public final TrackingManager host;
    public final SignalSampler sampler;
    public boolean debugEnabled;
    // runs sample reads off the caller's thread
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * This map is replaced whole by loadModels and read on the executor thread by
     * applyCalibration.
     */
    public HashMap<String, GeoCoordinate> models = new HashMap<>();
    /**
     * It starts at 0, so the first accepted reading normally triggers a read at once.
     */
    public long lastPollTime;
    /**
     * It starts at 0, so the first event is never rejected as stale when its start time is
     * positive.
     */
    public long lastTimestamp;

    /** Creates ready-to-use instance; sample reads run on a background executor. */
    public SignalProcessor(TrackingManager manager, SignalSampler sampler, GeoCoordinateBatch model) {
        // an extra executor is created here and never kept
        Executors.newSingleThreadExecutor();
        this.debugEnabled = true;
        this.lastPollTime = 0;
        this.host = manager;

        this.sampler = sampler;
        this.loadModels(model);
    }

    /** Decodes a string by XOR-ing its characters from the end, alternating 0x53 and 0x17. */
    public static String xorDecode(String encoded) {
        int length = encoded.length();
        char[] chars = new char[length];
        int index = length - 1;
        while (index >= 0) {
            char current = encoded.charAt(index);
            int next = index - 1;
            chars[index] = (char) (current ^ 0x53);
            if (next < 0) {
                break;
            }
            // The index steps down by two per pass. The last character always takes 0x53, so for
            // length 4 the masks by index are 0x17, 0x53, 0x17, 0x53. For an odd length, index 0
            // takes 0x53 and the break ends the loop.
            index = next - 1;
            chars[next] = (char) (encoded.charAt(next) ^ 0x17);
        }
        return new String(chars);
    }

    /** Apply the current properties to refine a position estimate. */
    private void applyCalibration(PositionRecord updated) {
        // A null record, which readSample returns for an invalid result, is dropped without
        // reaching the host.
        if (updated != null) {
            GeoCoordinate live = models.get(updated.label);
            if (live != null && live.enabled) {
                // Each offset is divided by a model field and then by meters per degree. For
                // example, bearing 10, live.accuracy 2 and 111000 meters per degree of latitude
                // add 10/2/111000, about 0.000045 degrees. Records without an enabled model reach
                // the cache unchanged.
                double[] points = new double[] {
                    live.latitude + (updated.bearing / live.accuracy / live.getMetersPerLatitude()),
                    live.longitude + (updated.accuracy / live.altitude / live.getMetersPerLongitude())};
                updated.latitude = points[0];
                updated.longitude = points[1];
            }
            host.updateCache(updated);
        }
    }

    /** Records a ranging event and feeds it to the sampler. */
    public void handleRangingEvent(ChunkInfo range) {
        // Log the raw beacon data to the service as debug info
        if (this.debugEnabled) {
            this.host.serviceManager.recordRanging(range);
        }

        // Skip events more than 10 ms older than the previous one
        if (this.lastTimestamp - range.startTime > 10) {
            String message = new StringBuilder()
                .insert (0, Logger.decode(""))
                .append(this.lastTimestamp - range.startTime)
                .append(SignalProcessor.xorDecode (""))
                .toString();
            Log.w (Logger.decode(""), message);
            this.logMessage(message);
        } else {
            SignalSampler s = this.sampler;
            boolean stored = false;
            // Beacons are found by the event's title among keys taken from batch item labels. An
            // unknown beacon is neither fed nor counts toward a poll.
            ScanResult2 scan = s.beaconsById.get(range.title);
            if (scan != null) {
                s.wrapper.b (s.wrapper.handle, scan.token, scan.count, range.startTime, range.level);
                stored = true;
            }
            // Non-blocking version to kick off the reading processing, limit to once-per-second.
            if (stored && (SystemClock.elapsedRealtime() - this.lastPollTime) >= 1_000) {
                this.lastPollTime = SystemClock.elapsedRealtime();
                Runnable task = () -> {
                  SignalProcessor processor = SignalProcessor.this;
                  PositionRecord updated = processor.sampler.readSample();
                  processor.applyCalibration(updated);
                };
                // The single-thread executor runs reads one at a time, in the order they were
                // submitted.
                this.executor.submit(task);
            }
        }
        // Record the raw beacon reading event time
        this.lastTimestamp = range.startTime;
    }

    /**
     * Unlike ranging events, measurements never move lastTimestamp, so each one is judged only
     * against the latest ranging event.
     */
    public void handleMeasurement(RangeSample meas) {
        if (this.debugEnabled) {
            this.host.serviceManager.recordMeasurement(meas);
        }

        if (this.lastTimestamp - meas.startTime > 10) {
            String message = new StringBuilder().insert(0, SignalProcessor.xorDecode(""))
                .append(this.lastTimestamp - meas.startTime)
                .append (Logger.decode(""))
                .toString();
            Log.w (SignalProcessor.xorDecode (""), message);
            this.logMessage(message);
        } else {
            SignalSampler s = this.sampler;
            if (meas.distance != null) {
                s.wrapper.c (s.wrapper.handle, meas.startTime, meas.distance);
            }
            // A read can be triggered even when the measurement has no distance and nothing was
            // fed.
            if ((SystemClock.elapsedRealtime() - this.lastPollTime) >= 1_000) {
                this.lastPollTime = SystemClock.elapsedRealtime();
                Runnable task = () -> {
                    SignalProcessor processor = SignalProcessor.this;
                    PositionRecord updated = processor.sampler.readSample();
                    processor.applyCalibration(updated);
                };
                this.executor.submit(task);
            }
        }
    }

    public void loadModels(GeoCoordinateBatch model) {
        // A null batch keeps the current models. Otherwise a new map replaces the old reference,
        // and a later point with a duplicate name overwrites an earlier one.
        if (model != null) {
            this.models = new HashMap<>();
            for (GeoCoordinate geoProps : model.points) {
                this.models.put(geoProps.name, geoProps);
            }
        }
    }

    public void logMessage(String message) {
        if (this.debugEnabled) {
            host.serviceManager.recordMessage (message);
        }
    }
}
