package storage;

import java.util.List;

import tracking.ProfileSnapshot;

/** The stored settings of the tracking client, by app key (their name). */
public interface MarkerDao {
    ProfileSnapshot findByAppKey(String appKey);

    void insertAll(List<ProfileSnapshot> settings);

    void deleteAll();
}
