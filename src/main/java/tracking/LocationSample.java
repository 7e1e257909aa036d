package tracking;

public final class LocationSample {

    public final String id;

    public final String name;
    public final double latitude;
    public final double longitude;
    public final int rank;

    public final int count;

    public LocationSample(String id, String name, double latitude, double longitude, int rank, int count) {
        this.id = id;
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
        this.rank = rank;
        this.count = count;
    }
}
