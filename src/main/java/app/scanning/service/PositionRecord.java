/*
 * Holds one position or heading sample and renders it as a single delimited line for upload. One
 * constructor fills latitude and longitude, and the other fills accuracy, bearing and elapsed.
 * Fields the chosen constructor skips keep their zero defaults and still appear in toString.
 */
package app.scanning.service;

import com.google.android.gms.internal.measurement.j_2;

import tracking.ScanResult2;

public final class PositionRecord {

    public final int count;
    public final int sequence;
    public final long timestamp;
    public final String label;
    public final String prefix;
    public boolean enabled;
    public double accuracy;
    public long elapsed;
    public double bearing;
    public double latitude;
    public double longitude;
    /** The position's kind and level as TrackingManager reads them: label and sequence. */
    public final String kind;
    public final int level;

    public PositionRecord(long time, double lat, double lon, String type, int delay, int cnt, String prefixStr) {
        count = cnt;
        label = type;
        prefix = prefixStr;
        sequence = delay;
        timestamp = time;
        latitude = lat;
        longitude = lon;
        kind = label;
        level = sequence;
    }

    /**
     * The second argument goes into accuracy, the third into bearing and the sixth into elapsed;
     * latitude and longitude stay 0.0.
     */
    public PositionRecord(long time, double bearingFloat, double magneticFloat, String type, int delay, long mag, int cnt, String prefixStr) {
        bearing = magneticFloat;
        sequence = delay;
        prefix = prefixStr;
        accuracy = bearingFloat;
        timestamp = time;
        count = cnt;
        elapsed = mag;
        label = type;
        kind = label;
        level = sequence;
    }

    @Override
    public final String toString() {
        StringBuilder result = new StringBuilder();
        // The prefix goes first, then accuracy, bearing, latitude, longitude, label, a marker
        // chosen by enabled, elapsed, timestamp and count; sequence and level are not included.
        result = result.insert(0, prefix + j_2.a("")).append(accuracy).append(ScanResult2.decode("")).append(bearing).append(j_2.a("")).append(latitude).append(ScanResult2.decode("")).append(longitude).append(j_2.a("")).append(label).append(ScanResult2.decode("")).append(enabled ? j_2.a("") : ScanResult2.decode("")).append(elapsed).append(j_2.a("")).append(timestamp).append(ScanResult2.decode("")).append(count);
        return result.toString();
    }
}
