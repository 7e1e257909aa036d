/*
 * Opens the event database at schema version 6 and describes its four tables twice: as CREATE
 * statements and as column lists in COLUMNS. The open helper, the schema check, the invalidation
 * tracker and clearAllTables all read these. On open, Room creates any missing tables from CREATE,
 * checks that each table has its listed columns, and starts change tracking over the same tables.
 * Each DAO is built lazily on the first call to its accessor and is kept for the life of this
 * database object. A table that is added or changed has to be changed in both CREATE and COLUMNS.
 */
package com.allevan.event.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import content.ContentDao;
import content.ContentDaoImpl;
import favorite.FavoriteDao;
import favorite.FavoriteDaoImpl;
import schedule.ScheduleDao;
import schedule.ScheduleDaoImpl;
import stage.StageDao;
import stage.StageDaoImpl;
import timeslot.TimeSlotDao;
import timeslot.TimeSlotDaoImpl;

/**
 * The event database as Room's annotation processor would generate it, written from what the DAOs and
 * entities declare: schema version 6 (the last migration is 5 to 6), four tables.
 */
public final class EventDatabase_Impl extends EventDatabase {
    /**
     * Handed to the open helper's delegate. Room compares it with the version stored in the file
     * to decide whether a migration must run before the database is used.
     */
    static final int VERSION = 6;
    /**
     * Passed as both the identity hash and the legacy hash. Room writes it into its master table
     * when the file is created and compares it on every later open, so a file stamped with another
     * value fails that integrity check.
     */
    static final String IDENTITY = "event-database-6";

    /**
     * createAllTables runs these in array order. IF NOT EXISTS makes a rerun over existing tables
     * do nothing, and tags default to the text '[]' for rows inserted without them.
     */
    static final String[] CREATE = {
        "CREATE TABLE IF NOT EXISTS `ContentActivityEntity` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `subtitle` TEXT, `description` TEXT, `photos` TEXT NOT NULL, `tags` TEXT NOT NULL DEFAULT '[]', `activityOrder` INTEGER, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `ScheduleItemEntity` (`id` INTEGER NOT NULL, `activityId` INTEGER NOT NULL, `stageId` INTEGER, `name` TEXT NOT NULL, `subtitle` TEXT, `description` TEXT, `photos` TEXT NOT NULL, `tags` TEXT NOT NULL DEFAULT '[]', PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `StageEntity` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `tags` TEXT NOT NULL DEFAULT '[]', `stageDetailLink` TEXT, `stageOrder` INTEGER, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `TimeSlotEntity` (`id` INTEGER NOT NULL, `scheduleItemId` INTEGER NOT NULL, `dayOfEvent` TEXT NOT NULL, `startDate` TEXT, `endDate` TEXT, PRIMARY KEY(`id`))",
    };

    /**
     * Holds one entry per table, naming the columns that validation requires. Being a HashMap, it
     * gives no fixed table order to dropping, deleting or validating.
     */
    static final Map<String, List<String>> COLUMNS = new HashMap<>();

    static {
        // These names must match the matching CREATE statement, or a freshly created file fails
        // validation, or a file lacking a column passes it.
        COLUMNS.put("ContentActivityEntity", Arrays.asList("id", "name", "subtitle", "description", "photos", "tags", "activityOrder"));
        COLUMNS.put("ScheduleItemEntity", Arrays.asList("id", "activityId", "stageId", "name", "subtitle", "description", "photos", "tags"));
        COLUMNS.put("StageEntity", Arrays.asList("id", "name", "tags", "stageDetailLink", "stageOrder"));
        COLUMNS.put("TimeSlotEntity", Arrays.asList("id", "scheduleItemId", "dayOfEvent", "startDate", "endDate"));
    }

    /**
     * Volatile so that the double-checked creation in each accessor hands other threads a fully
     * built DAO.
     */
    private volatile ScheduleDao scheduleDao;
    private volatile FavoriteDao favoriteDao;
    private volatile ContentDao contentDao;
    private volatile TimeSlotDao sessionDao;
    private volatile StageDao stageDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        RoomOpenHelper callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(VERSION) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                for (String sql : CREATE) {
                    db.execSQL(sql);
                }
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                for (String table : COLUMNS.keySet()) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
            }

            // No rows are seeded when the file is first created.
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            /** Every table is there with every column the entities declare. */
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Only column names are compared, not types, nullability or defaults, and extra
                // columns pass. Example: a StageEntity table with id, name, tags and
                // stageDetailLink but no stageOrder fails, and the message lists the expected and
                // found columns of that table only.
                for (Map.Entry<String, List<String>> table : COLUMNS.entrySet()) {
                    Set<String> found = TableInfo.read(db, table.getKey()).columns.keySet();
                    if (!found.containsAll(table.getValue())) {
                        return new RoomOpenHelper.ValidationResult(false, table.getKey() + "\n Expected columns: " + table.getValue() + "\n Found: " + found);
                    }
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY, IDENTITY);
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(callback)
                .build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables or views. The four table names let observers of queries over
        // them learn of writes.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), COLUMNS.keySet().toArray(new String[0]));
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless the builder allowed main-thread queries.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // All the deletes commit together, and if one throws, none of them take effect.
            beginTransaction();
            for (String table : COLUMNS.keySet()) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // Runs even after a failed delete. A full checkpoint moves the write-ahead log back
            // into the main file.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so a call made within an outer transaction
            // skips it.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
        map.put(ScheduleDao.class, Collections.emptyList());
        map.put(FavoriteDao.class, Collections.emptyList());
        map.put(ContentDao.class, Collections.emptyList());
        map.put(TimeSlotDao.class, Collections.emptyList());
        map.put(StageDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No automatic migration specs or migrations are declared, so this and getAutoMigrations
        // return empty results.
        return new HashSet<>();
    }

    @Override
    public List<androidx.room.migration.Migration> getAutoMigrations(Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> specs) {
        return Collections.emptyList();
    }

    @Override
    public ScheduleDao scheduleDao() {
        if (scheduleDao == null) {
            // Locking the database object makes concurrent first calls build a single
            // ScheduleDaoImpl. The same pattern guards each accessor below.
            synchronized (this) {
                if (scheduleDao == null) scheduleDao = new ScheduleDaoImpl(this);
            }
        }
        return scheduleDao;
    }

    @Override
    public FavoriteDao favoriteDao() {
        if (favoriteDao == null) {
            synchronized (this) {
                if (favoriteDao == null) favoriteDao = new FavoriteDaoImpl(this);
            }
        }
        return favoriteDao;
    }

    @Override
    public ContentDao contentDao() {
        if (contentDao == null) {
            synchronized (this) {
                if (contentDao == null) contentDao = new ContentDaoImpl(this);
            }
        }
        return contentDao;
    }

    @Override
    public TimeSlotDao sessionDao() {
        if (sessionDao == null) {
            synchronized (this) {
                if (sessionDao == null) sessionDao = new TimeSlotDaoImpl(this);
            }
        }
        return sessionDao;
    }

    @Override
    public StageDao stageDao() {
        if (stageDao == null) {
            synchronized (this) {
                if (stageDao == null) stageDao = new StageDaoImpl(this);
            }
        }
        return stageDao;
    }
}
