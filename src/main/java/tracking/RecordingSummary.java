package tracking;

import java.util.List;

public final class RecordingSummary {

    public double score;

    public long duration;
    public List<LabeledTimestamp> timestamps;
    public double rate;
    public List<TimedValue> values;
}
