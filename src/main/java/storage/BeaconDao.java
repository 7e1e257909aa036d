package storage;

import java.util.ArrayList;
import java.util.List;

/** The stored surfaces (tracking.LocationSample) of the tracking client. */
public interface BeaconDao {
    ArrayList findByAppKey(String appKey);

    void insertAll(List surfaces);
}
