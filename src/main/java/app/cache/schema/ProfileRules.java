/*
 * Defines one schema migration whose version step is picked by an integer mode at construction;
 * migrate then runs a mode-specific sequence of SQL statements, each produced by a decode call,
 * against the given database wrapper, and finally touches the paired Sentinel.
 */
package app.cache.schema;

import app.cache.migration.Migration;
import com.google.android.gms.internal.measurement.j_2;

public final class ProfileRules extends Migration {
    public final int mode;
    public final Sentinel guard;
    
    public ProfileRules(final int i) {
        // mode 1 migrates 8 -> 9, mode 2 migrates 9 -> 10, any other mode 10 -> 11
        super(i == 1 ? 8 : i == 2 ? 9 : 10, i == 1 ? 9 : i == 2 ? 10 : 11);
        this.mode = i;
        // Unlisted modes, including 0, get Sentinel(0).
        this.guard = (i == 1 ? new Sentinel(1) : i == 2 ? new Sentinel(2) : new Sentinel(0));
    }
    
    @Override
    public final void migrate(refactor.proxyResolver.DatabaseWrapper databaseWrapper) {
        // Dispatch keys on the stored mode: 0 and 1 have their own cases, while every other value,
        // including 2, takes the default branch.
        switch (this.mode) {
        case 0: {
            databaseWrapper.execSql(j_2.a(""));
            databaseWrapper.execSql(tracking.LabeledTimestamp.decode(""));
            databaseWrapper.execSql(j_2.a(""));
            databaseWrapper.execSql(tracking.LabeledTimestamp.decode(""));
            this.guard.getClass();
            return;
        }
        // Mode 1 alternates two decoders across six statements.
        case 1: {
            databaseWrapper.execSql(j_2.a(""));
            databaseWrapper.execSql(app.scanning.service.KinesisRecorderManager.xorDecode(""));
            databaseWrapper.execSql(j_2.a(""));
            databaseWrapper.execSql(app.scanning.service.KinesisRecorderManager.xorDecode(""));
            databaseWrapper.execSql(j_2.a(""));
            databaseWrapper.execSql(app.scanning.service.KinesisRecorderManager.xorDecode(""));
            this.guard.getClass();
            return;
        }
        default: {
            databaseWrapper.execSql(tracking.LabeledTimestamp.decode(""));
            this.guard.getClass();
            return;
        }
        }
    }
}
