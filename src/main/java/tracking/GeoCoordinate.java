package tracking;

import java.util.Objects;

public final class GeoCoordinate {

    public Double metersPerDegreeLatitude;

    public Double metersPerDegreeLongitude;

    public final String id;

    public final String address;

    public final double latitude;

    public final double longitude;

    public final String type;

    public final Integer level;

    public final boolean connected;

    public final Double accuracy;

    public final Double altitude;

    public final String networkType;

    public final Integer strength;

    public final Integer frequency;

    public final Double speed;

    public final Double bearing;

    public final Double verticalAccuracy;

    public final Double speedAccuracy;

    /** The model's name, whether it is in use and a geofence's radius, as SignalProcessor and TrackingManager read them: id, connected and accuracy. */
    public final String name;
    public final boolean enabled;
    public final Double radius;

    public GeoCoordinate(String id, String address, double latitude, double longitude, String type, Integer level, boolean connected, Double accuracy, Double altitude, String networkType, Integer strength, Integer frequency, Double speed, Double bearing, Double verticalAccuracy, Double speedAccuracy) {
        this.id = id;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
        this.type = type;
        this.level = level;
        this.connected = connected;
        this.accuracy = accuracy;
        this.altitude = altitude;
        this.networkType = networkType;
        this.strength = strength;
        this.frequency = frequency;
        this.speed = speed;
        this.bearing = bearing;
        this.verticalAccuracy = verticalAccuracy;
        this.speedAccuracy = speedAccuracy;
        this.name = id;
        this.enabled = connected;
        this.radius = accuracy;
    }

    // Metres per degree of longitude at this latitude.
    private double computeMetersPerDegreeLongitude() {
        double latitude = this.latitude;
        double length = Math.cos(latitude * 3.141592653589793d / 180.0d) * 111412.87733d;
        length = Math.cos(3.0d * latitude * 3.141592653589793d / 180.0d) * -93.50412d + length;
        length = Math.cos(5.0d * latitude * 3.141592653589793d / 180.0d) * 0.11774d + length;
        return Math.cos(latitude * 7.0d * 3.141592653589793d / 180.0d) * -1.65E-4d + length;
    }

    // Metres per degree of latitude at this latitude.
    private double computeMetersPerDegreeLatitude() {
        double latitude = this.latitude;
        double length = Math.cos(2.0d * latitude * 3.141592653589793d / 180.0d) * -559.84957d + 111132.95255d;
        length = Math.cos(4.0d * latitude * 3.141592653589793d / 180.0d) * 1.17514d + length;
        return Math.cos(latitude * 6.0d * 3.141592653589793d / 180.0d) * -0.0023d + length;
    }

    public final Double getMetersPerDegreeLatitude() {
        if (this.metersPerDegreeLatitude == null || this.metersPerDegreeLongitude == null) {
            this.metersPerDegreeLatitude = Double.valueOf(computeMetersPerDegreeLatitude());
            this.metersPerDegreeLongitude = Double.valueOf(computeMetersPerDegreeLongitude());
        }
        return this.metersPerDegreeLatitude;
    }

    public final Double getMetersPerDegreeLongitude() {
        if (this.metersPerDegreeLatitude == null || this.metersPerDegreeLongitude == null) {
            this.metersPerDegreeLatitude = Double.valueOf(computeMetersPerDegreeLatitude());
            this.metersPerDegreeLongitude = Double.valueOf(computeMetersPerDegreeLongitude());
        }
        return this.metersPerDegreeLongitude;
    }

    /** Metres per degree of latitude, as SignalProcessor calls it. */
    public final Double getMetersPerLatitude() {
        return getMetersPerDegreeLatitude();
    }

    /** Metres per degree of longitude, as SignalProcessor calls it. */
    public final Double getMetersPerLongitude() {
        return getMetersPerDegreeLongitude();
    }

    @Override
    public final boolean equals(Object obj) {
        boolean isEqual = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || GeoCoordinate.class != obj.getClass()) {
            return false;
        }
        GeoCoordinate geoCoordinate = (GeoCoordinate) obj;
        if (Double.compare(geoCoordinate.latitude, this.latitude) != 0 || Double.compare(geoCoordinate.longitude, this.longitude) != 0 || this.connected != geoCoordinate.connected || !this.id.equals(geoCoordinate.id) || !this.address.equals(geoCoordinate.address) || !this.type.equals(geoCoordinate.type) || !Objects.equals(this.level, geoCoordinate.level)) {
            isEqual = false;
        }
        return isEqual;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(new Object[]{this.id, this.address, Double.valueOf(this.latitude), Double.valueOf(this.longitude), this.type, this.level, Boolean.valueOf(this.connected)});
    }
}
