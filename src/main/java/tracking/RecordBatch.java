package tracking;

import java.util.List;

public final class RecordBatch implements TrackingPayload {

    public final List<ScanResult2> results;

    public RecordBatch(List<ScanResult2> results) {
        this.results = results;
    }
}
