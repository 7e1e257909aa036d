package util;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import core.Clock;
import tracking.LabeledTimestamp;
import tracking.TimedValue;

/**
 * What the beacon scanner observed since the module started: per beacon how often and when last (points), each
 * raw advertisement as hex with its time (segments), the time of the last scan result and the time covered.
 */
public final class ObservationStore {
    public final Map<String, TimedValue> points = new ConcurrentHashMap<>();
    public volatile long lastScanTime;
    public volatile long durationMs;
    private final ArrayList<LabeledTimestamp> records = new ArrayList<>();
    private final Clock clock;
    private final long startTime;

    public ObservationStore(Clock clock) {
        this.clock = clock;
        this.startTime = clock.now();
    }

    public void record(String beacon, long time) {
        TimedValue value = points.computeIfAbsent(beacon, TimedValue::new);
        synchronized (value) {
            value.count++;
            value.time = time;
        }
        durationMs = clock.now() - startTime;
    }

    public void recordBytes(byte[] bytes, long time) {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        synchronized (records) {
            records.add(new LabeledTimestamp(hex.toString(), time));
        }
        durationMs = clock.now() - startTime;
    }

    public ArrayList<LabeledTimestamp> segments() {
        synchronized (records) {
            return new ArrayList<>(records);
        }
    }
}
