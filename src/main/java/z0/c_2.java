package z0;

import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.room.util.DBUtil;

/** R8 name of androidx.room.util.DBUtil; hands each call on to it. */
public final class c_2 {
    private c_2() {}

    /** dropFtsSyncTriggers */
    public static void a(SupportSQLiteDatabase database) { DBUtil.dropFtsSyncTriggers(database); }

    /** dropFtsSyncTriggers, on the database as the generated tracking database hands it (d1.a_2) */
    public static void a(d1.a_2 database) { DBUtil.dropFtsSyncTriggers(database.delegate); }
}
