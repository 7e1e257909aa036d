/*
 * Abstract database type that declares four DAO accessors, for positions, beacons, sessions and
 * markers, which AppDatabase_Impl implements.
 */
package net.pelvevik.android.core.database;

import storage.BeaconDao;
import app.cache.schema.EntryStore;
import storage.MarkerDao;
import storage.SessionDao;

import x0.n_2;

public abstract class AppDatabase extends n_2 {
    public abstract EntryStore getPositionDao();

    public abstract BeaconDao getBeaconDao();

    public abstract SessionDao getSessionDao();

    public abstract MarkerDao getMarkerDao();

}
