package app.cache.migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

import refactor.proxyResolver.DatabaseWrapper;

/** A migration of the tracking database (an auto-migration Room generated): migrate runs its SQL through the wrapper. */
public abstract class Migration extends y0.b_2 {
    public Migration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    public abstract void migrate(DatabaseWrapper databaseWrapper);

    @Override
    public final void a(SupportSQLiteDatabase database) {
        migrate(new DatabaseWrapper(database));
    }
}
