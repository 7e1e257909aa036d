/*
 * Implements both the beacon store (EntryStore) and the settings DAO (MarkerDao) over the tracking
 * database, through DaoSupport, so one instance serves both. Beacons live in ScanResult2 and
 * settings in ProfileSnapshot; each list is written with replace-on-conflict inserts in one
 * transaction and read back by its name column.
 */
package storage;

import android.content.ContentValues;

import app.cache.schema.EntryStore;

import java.util.ArrayList;
import java.util.List;

import net.pelvevik.android.core.database.AppDatabase_Impl;

import tracking.ProfileSnapshot;
import tracking.ResultKind;
import tracking.ScanResult2;

/**
 * The tracking database's DAOs of beacons (kind 0: EntryStore, table ScanResult2, by the app key as name) and of
 * settings (kind 1: MarkerDao, table ProfileSnapshot, by the app key as name).
 */
public final class EntryDaoImpl implements EntryStore, MarkerDao {
    private final AppDatabase_Impl database;

    public EntryDaoImpl(AppDatabase_Impl database, int kind) {
        this.database = database;
    }

    @Override
    public void saveAll(List<ScanResult2> entries) {
        // kind is stored by its enum constant's name, which findByName turns back with
        // ResultKind.valueOf, so stored rows depend on those names staying the same.
        DaoSupport.insertAll(database, "ScanResult2", entries, beacon -> {
            ContentValues values = new ContentValues();
            values.put("id", beacon.id);
            values.put("name", beacon.name);
            values.put("value", beacon.value);
            values.put("level", beacon.level);
            values.put("label", beacon.label);
            values.put("kind", beacon.kind.name());
            return values;
        });
    }

    @Override
    public ArrayList findByName(String name) {
        // Each matching row becomes a ScanResult2 with its columns in constructor order; level may
        // be null, and a kind column holding a name ResultKind lacks makes valueOf throw.
        return DaoSupport.query(database, "SELECT * FROM `ScanResult2` WHERE `name` = ?", new Object[]{name}, c -> new ScanResult2(
                DaoSupport.string(c, "id"), DaoSupport.string(c, "name"), DaoSupport.string(c, "value"), DaoSupport.intOrNull(c, "level"),
                DaoSupport.string(c, "label"), ResultKind.valueOf(DaoSupport.string(c, "kind"))));
    }

    @Override
    public int countByName(String name) {
        // COUNT(*) returns exactly one row even with no match, so get(0) is present; a name with
        // no rows counts 0.
        return DaoSupport.query(database, "SELECT COUNT(*) AS `count` FROM `ScanResult2` WHERE `name` = ?", new Object[]{name},
                c -> DaoSupport.intOrNull(c, "count")).get(0);
    }

    @Override
    public void clear() {
        // Empties ScanResult2 entirely, not only one name's rows.
        DaoSupport.delete(database, "ScanResult2");
    }

    @Override
    public ProfileSnapshot findByAppKey(String appKey) {
        // tags and groups are newline-joined text split back into lists; the nullable columns come
        // back as boxed values or null.
        ArrayList<ProfileSnapshot> found = DaoSupport.query(database, "SELECT * FROM `ProfileSnapshot` WHERE `name` = ?", new Object[]{appKey},
                c -> new ProfileSnapshot(DaoSupport.string(c, "name"), DaoSupport.split(DaoSupport.string(c, "tags")),
                        DaoSupport.split(DaoSupport.string(c, "groups")), DaoSupport.longOrNull(c, "startTime"), DaoSupport.longOrNull(c, "endTime"),
                        DaoSupport.booleanOrNull(c, "enabled"), DaoSupport.booleanOrNull(c, "visible"), DaoSupport.booleanOrNull(c, "active"),
                        DaoSupport.doubleOrNull(c, "ratio"), DaoSupport.booleanOrNull(c, "shared"), DaoSupport.booleanOrNull(c, "locked"),
                        DaoSupport.intOrNull(c, "minCount"), DaoSupport.intOrNull(c, "maxCount")));
        // No row gives null; if several rows share the name, the first one the query returns is
        // used.
        return found.isEmpty() ? null : found.get(0);
    }

    @Override
    public void insertAll(List<ProfileSnapshot> settings) {
        // tags and groups go through joined, so a null list stays NULL and ["x","y"] becomes
        // "x\ny".
        DaoSupport.insertAll(database, "ProfileSnapshot", settings, s -> {
            ContentValues values = new ContentValues();
            values.put("name", s.name);
            values.put("tags", DaoSupport.joined(s.tags));
            values.put("groups", DaoSupport.joined(s.groups));
            values.put("startTime", s.startTime);
            values.put("endTime", s.endTime);
            values.put("enabled", s.enabled);
            values.put("visible", s.visible);
            values.put("active", s.active);
            values.put("ratio", s.ratio);
            values.put("shared", s.shared);
            values.put("locked", s.locked);
            values.put("minCount", s.minCount);
            values.put("maxCount", s.maxCount);
            return values;
        });
    }

    @Override
    public void deleteAll() {
        // Deletes every stored setting, whatever its name.
        DaoSupport.delete(database, "ProfileSnapshot");
    }
}
