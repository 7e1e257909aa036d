/*
 * One class serves two DAO interfaces over the same database and picks its table by the kind it is
 * built with: 0 works on LocationSample, and any other value works on GeoCoordinate. Reads go
 * through DaoSupport.query, whose per-row mapper builds each object from named columns. Writes go
 * through DaoSupport.insertAll, whose mapper turns each object into ContentValues. The column
 * names written in insertAll match those read in findByAppKey, so a stored row reads back into the
 * same fields.
 */
package storage;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.List;

import net.pelvevik.android.core.database.AppDatabase_Impl;

import tracking.GeoCoordinate;
import tracking.LocationSample;

/**
 * The tracking database's DAOs of surfaces (kind 0: BeaconDao, table LocationSample) and of geofences (kind 1:
 * SessionDao, table GeoCoordinate). The rows carry no app key: the database holds the current app's.
 */
public final class TrackDaoImpl implements BeaconDao, SessionDao {
    private final AppDatabase_Impl database;
    /**
     * Kind is fixed at construction and checked on each call, so one instance always works on the
     * same table.
     */
    private final int kind;

    public TrackDaoImpl(AppDatabase_Impl database, int kind) {
        this.database = database;
        this.kind = kind;
    }

    @Override
    public ArrayList findByAppKey(String appKey) {
        if (kind == 0) {
            // The query has no WHERE clause and no bound arguments, so appKey does not enter it
            // and every row of the table comes back.
            return DaoSupport.query(database, "SELECT * FROM `LocationSample`", new Object[0], c -> new LocationSample(
                    DaoSupport.string(c, "id"), DaoSupport.string(c, "name"), DaoSupport.doubleOrNull(c, "latitude"),
                    DaoSupport.doubleOrNull(c, "longitude"), DaoSupport.intOrNull(c, "rank"), DaoSupport.intOrNull(c, "count")));
        }
        return DaoSupport.query(database, "SELECT * FROM `GeoCoordinate`", new Object[0], c -> new GeoCoordinate(
                DaoSupport.string(c, "id"), DaoSupport.string(c, "address"), DaoSupport.doubleOrNull(c, "latitude"),
                DaoSupport.doubleOrNull(c, "longitude"), DaoSupport.string(c, "type"), DaoSupport.intOrNull(c, "level"),
                DaoSupport.booleanOrNull(c, "connected"), DaoSupport.doubleOrNull(c, "accuracy"), DaoSupport.doubleOrNull(c, "altitude"),
                DaoSupport.string(c, "networkType"), DaoSupport.intOrNull(c, "strength"), DaoSupport.intOrNull(c, "frequency"),
                DaoSupport.doubleOrNull(c, "speed"), DaoSupport.doubleOrNull(c, "bearing"), DaoSupport.doubleOrNull(c, "verticalAccuracy"),
                DaoSupport.doubleOrNull(c, "speedAccuracy")));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void insertAll(List rows) {
        if (kind == 0) {
            DaoSupport.insertAll(database, "LocationSample", (List<LocationSample>) rows, s -> {
                ContentValues values = new ContentValues();
                values.put("id", s.id);
                values.put("name", s.name);
                values.put("latitude", s.latitude);
                values.put("longitude", s.longitude);
                values.put("rank", s.rank);
                values.put("count", s.count);
                return values;
            });
            // This return ends the surface branch, so the geofence insert below runs only for
            // other kinds.
            return;
        }
        DaoSupport.insertAll(database, "GeoCoordinate", (List<GeoCoordinate>) rows, g -> {
            ContentValues values = new ContentValues();
            values.put("id", g.id);
            values.put("address", g.address);
            values.put("latitude", g.latitude);
            values.put("longitude", g.longitude);
            values.put("type", g.type);
            values.put("level", g.level);
            values.put("connected", g.connected);
            values.put("accuracy", g.accuracy);
            values.put("altitude", g.altitude);
            values.put("networkType", g.networkType);
            values.put("strength", g.strength);
            values.put("frequency", g.frequency);
            values.put("speed", g.speed);
            values.put("bearing", g.bearing);
            values.put("verticalAccuracy", g.verticalAccuracy);
            values.put("speedAccuracy", g.speedAccuracy);
            return values;
        });
    }
}
