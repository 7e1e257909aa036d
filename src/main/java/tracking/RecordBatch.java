package tracking;

import java.util.List;

public final class RecordBatch implements TrackingPayload {

    public final List<ScanResult2> results;
    /** The results, as SignalSampler reads them. */
    public final List<ScanResult2> items;

    public RecordBatch(List<ScanResult2> results) {
        this.results = results;
        this.items = results;
    }
}
