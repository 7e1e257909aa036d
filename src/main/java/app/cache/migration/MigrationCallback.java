package app.cache.migration;

/** The spec of an auto-migration (Room's AutoMigrationSpec), called after it ran. */
public interface MigrationCallback extends y0.a_2 {
}
