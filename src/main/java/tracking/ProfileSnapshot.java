package tracking;

import java.util.ArrayList;
import java.util.List;

public final class ProfileSnapshot implements TrackingPayload {

    public final String name;

    public final List<String> tags;
    public final List<String> groups;
    public final Long startTime;
    public final Long endTime;

    public final Boolean enabled;

    public final Boolean visible;

    public final Boolean active;

    public final Double ratio;

    public final Boolean shared;

    public final Boolean locked;

    public final Integer minCount;

    public final Integer maxCount;

    /**
     * The flags and lists as their readers name them: whether data is sent (enabled), tracking only while the app is
     * visible (visible), raw data logged (active); the service-data beacon ids scanned for beside the tags (groups).
     */
    public final Boolean syncEnabled;
    public final Boolean foregroundOnly;
    public final Boolean isActive;
    public final List<String> extras;

    public ProfileSnapshot(String name, ArrayList tags, ArrayList groups, Long startTime, Long endTime, Boolean enabled, Boolean visible, Boolean active, Double ratio, Boolean shared, Boolean locked, Integer minCount, Integer maxCount) {
        this.name = name;
        this.tags = tags;
        this.groups = groups;
        this.startTime = startTime;
        this.endTime = endTime;
        this.enabled = enabled;
        this.visible = visible;
        this.active = active;
        this.ratio = ratio;
        this.shared = shared;
        this.locked = locked;
        this.minCount = minCount;
        this.maxCount = maxCount;
        this.syncEnabled = enabled;
        this.foregroundOnly = visible;
        this.isActive = active;
        this.extras = groups;
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder();
        sb2.append(TimedValue.decode(""));
        sb2.append(this.name);
        sb2.append('\'');
        sb2.append(LabeledTimestamp.decode(""));
        sb2.append(this.tags);
        sb2.append(TimedValue.decode(""));
        sb2.append(this.groups);
        sb2.append(LabeledTimestamp.decode(""));
        sb2.append(this.startTime);
        sb2.append(TimedValue.decode(""));
        sb2.append(this.endTime);
        sb2.append(LabeledTimestamp.decode(""));
        sb2.append(this.enabled);
        sb2.append(TimedValue.decode(""));
        sb2.append(this.visible);
        sb2.append(LabeledTimestamp.decode(""));
        sb2.append(this.active);
        sb2.append(TimedValue.decode(""));
        sb2.append(this.ratio);
        sb2.append(LabeledTimestamp.decode(""));
        sb2.append(this.shared);
        sb2.append(TimedValue.decode(""));
        sb2.append(this.locked);
        sb2.append(LabeledTimestamp.decode(""));
        sb2.append(this.minCount);
        sb2.append(TimedValue.decode(""));
        sb2.append(this.maxCount);
        sb2.append('}');
        return sb2.toString();
    }
}
