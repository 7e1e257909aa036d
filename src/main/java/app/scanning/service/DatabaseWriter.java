/*
 * Runnable that writes a list of rows to the app database on whichever executor runs it;
 * TrackingClient queues it on the manager's single-thread executor, with action 0 for surfaces and
 * 1 for geofences.
 */
package app.scanning.service;

import java.util.List;

import net.pelvevik.android.core.database.AppDatabase;

public final class DatabaseWriter implements Runnable {
    public final int $primary;
    public final TrackingManager manager;
    public final List items;
    
    public DatabaseWriter(TrackingManager manager, List items, int $primary) {
        super();
        this.$primary = $primary;
        this.manager = manager;
        this.items = items;
    }
    
    @Override
    public final void run() {
        // Action 0 goes to the beacon DAO; every other value, including 1, goes to the session
        // DAO.
        int action = $primary;
        List items = this.items;
        TrackingManager manager = this.manager;
        switch (action) {
            case 0:
                ((AppDatabase) manager.cache.database).getBeaconDao().insertAll(items);
                return;
            default:
                ((AppDatabase) manager.cache.database).getSessionDao().insertAll(items);
                return;
        }
    }
}
