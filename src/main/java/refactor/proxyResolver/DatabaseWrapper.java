package refactor.proxyResolver;

import androidx.sqlite.db.SupportSQLiteDatabase;

/** The database a migration runs on: execSql hands on to SupportSQLiteDatabase.execSQL. */
public final class DatabaseWrapper {
    private final SupportSQLiteDatabase database;

    public DatabaseWrapper(SupportSQLiteDatabase database) {
        this.database = database;
    }

    public void execSql(String sql) {
        database.execSQL(sql);
    }
}
