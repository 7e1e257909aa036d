/*
 * Immutable status record: a version that TrackingManager.refreshSettings uses as the scheduler
 * interval, active and enabled flags, and a millisecond timestamp that ServiceLauncher ages
 * against the clock; toString joins them with decoded separators.
 */
package app.scanning.service;

import tracking.LabeledTimestamp;
import tracking.TimedValue;

public final class CacheEntry {
    public final int version;
    public final boolean active;
    public final boolean enabled;
    public final long timestamp;
    
    public CacheEntry(int version, boolean active, boolean enabled, long timestamp) {
        super();
        this.version = version;
        this.active = active;
        this.enabled = enabled;
        this.timestamp = timestamp;
    }
    
    @Override
    public final String toString() {
        return version + TimedValue.decode("") + active + LabeledTimestamp.decode("") + enabled + TimedValue.decode("") + timestamp;
    }
}
