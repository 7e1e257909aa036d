/*
 * Holds the native wrapper and the current beacon list, keyed by label. readSample calls d with
 * the clock time and times only that call. It then reads the label and count, and returns null
 * when the label case-insensitively equals a decoded sentinel or the count is zero. Otherwise it
 * builds a PositionRecord from the values of e and f, that label, the count, the elapsed
 * milliseconds and a running sequence number.
 */
package net.pelvevik.android.ips;

import android.os.SystemClock;

import app.scanning.service.PositionRecord;

import tracking.RecordBatch;
import tracking.ScanResult2;

import java.util.HashMap;

import positioning.NativeInitException;

import core.Clock;

public final class SignalSampler {

    public final Clock clock;
    public final HashMap<String, ScanResult2> beaconsById = new HashMap<>();
    public final CWrapper wrapper;
    public int sequence = 0;


    public SignalSampler(Clock clock, Double threshold) throws NativeInitException {
        this.clock = clock;
        // If the profile gave no ratio, -40.0 is used.
        wrapper = new CWrapper(threshold != null ? threshold : -40.0);
    }

    public PositionRecord readSample() {
        PositionRecord record;
        final long timestamp = clock.now();
        final long t0 = SystemClock.elapsedRealtime();

        // load the samples into the model

        wrapper.d(wrapper.handle, timestamp);

        final long t1 = SystemClock.elapsedRealtime();
        final String label = wrapper.h(wrapper.handle);
        final int count = wrapper.i(wrapper.handle);

        // skip invalid results
        if (SignalProcessor.xorDecode(
                    "").equalsIgnoreCase (label) || count == 0) {
            record = null;
        } else {
            record = new PositionRecord(timestamp,
                                        wrapper.e(wrapper.handle),
                                        wrapper.f(wrapper.handle),
                                        label, count, t1-t0, sequence,
                                        SignalProcessor.xorDecode(
                                                ""));
            // The sequence advances only when a record is produced, and it wraps from
            // Integer.MAX_VALUE to 0 instead of overflowing to a negative value.
            sequence =
              (sequence == Integer.MAX_VALUE) ? 0 : (sequence+1);
        }

        return record;
    }

    public void updateBeacons(RecordBatch evt) {
        // The map is cleared first, so beacons missing from the new batch are dropped. For
        // duplicate labels, the last item wins.
        beaconsById.clear();
        for (ScanResult2 props : evt.items) {
            beaconsById.put(props.label, props);
        }
    }
}
