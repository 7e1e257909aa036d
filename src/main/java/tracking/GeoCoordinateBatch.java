package tracking;

import java.util.List;

public final class GeoCoordinateBatch implements TrackingPayload {

    public final List<GeoCoordinate> coordinates;
    /** The coordinates, as SignalProcessor reads them. */
    public final List<GeoCoordinate> points;

    public GeoCoordinateBatch(List<GeoCoordinate> coordinates) {
        this.coordinates = coordinates;
        this.points = coordinates;
    }
}
