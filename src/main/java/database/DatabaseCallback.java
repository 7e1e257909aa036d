package database;

import x0.n_2;

/**
 * The callback the tracking database is built with (TrackingClient). The first commit shows only that it is
 * called when the database opens (DatabaseOpenCallback.d), not what it does then: it does nothing there.
 */
public final class DatabaseCallback extends n_2.b_2 {
    public DatabaseCallback(int kind) {
    }

    @Override
    public void a(d1.a_2 database) {
    }
}
