package tracking;

import java.util.List;

public final class GeoCoordinateBatch implements TrackingPayload {

    public final List<GeoCoordinate> coordinates;

    public GeoCoordinateBatch(List<GeoCoordinate> coordinates) {
        this.coordinates = coordinates;
    }
}
