package tracking;

import java.util.List;

public final class LocationSampleBatch implements TrackingPayload {

    public final List<LocationSample> samples;

    public LocationSampleBatch(List<LocationSample> samples) {
        this.samples = samples;
    }
}
