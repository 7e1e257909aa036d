package storage;

import java.util.ArrayList;
import java.util.List;

/** The stored geofences (tracking.GeoCoordinate) of the tracking client. */
public interface SessionDao {
    ArrayList findByAppKey(String appKey);

    void insertAll(List geofences);
}
