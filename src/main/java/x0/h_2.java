/*
 * Passes the database, the shadow-table and view-table maps and the tracked table names straight
 * to Room's InvalidationTracker.
 */
package x0;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import java.util.Map;
import java.util.Set;

/** R8 name of androidx.room.InvalidationTracker. */
public final class h_2 extends InvalidationTracker {
    public h_2(RoomDatabase database, Map<String, String> shadowTablesMap, Map<String, Set<String>> viewTables, String... tableNames) {
        super(database, shadowTablesMap, viewTables, tableNames);
    }
}
