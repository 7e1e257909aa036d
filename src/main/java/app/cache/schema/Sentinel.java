/*
 * Migration callback with no behavior; its constructor ignores the integer.
 */
package app.cache.schema;

import app.cache.migration.MigrationCallback;

public final class Sentinel implements MigrationCallback {
    public Sentinel(final int i) {
    }
}
