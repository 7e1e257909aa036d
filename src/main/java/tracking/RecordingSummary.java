package tracking;

import java.util.List;

public final class RecordingSummary {

    public double score;

    public long durationMillis;
    public List<LabeledTimestamp> segments;
    public double rate;
    public List<TimedValue> points;

    /** Where and when a module last placed the device. */
    public long timestamp;
    public double latitude;
    public double longitude;
}
