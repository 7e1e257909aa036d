/*
 * Adapts Room's open helper to a delegate whose callbacks are abstract methods with one-letter
 * names. The helper is built from the configuration field of the object passed in. Room calls the
 * delegate's final overrides, and each hands on to its matching abstract method. Each override
 * that passes a database on wraps it in a new d1.a_2 first, and schema validation answers with
 * b_2.
 */
package x0;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

/** R8 name of androidx.room.RoomOpenHelper, built from the generated database's configuration (d_2). */
public final class o extends RoomOpenHelper {
    public o(d_2 configuration, a_2 delegate, String identityHash, String legacyHash) {
        super(configuration.configuration, delegate, identityHash, legacyHash);
    }

    /**
     * R8 name of RoomOpenHelper.Delegate: a createAllTables, b dropAllTables, c onCreate, d onOpen, e onPostMigrate,
     * f onPreMigrate, g onValidateSchema.
     */
    public abstract static class a_2 extends RoomOpenHelper.Delegate {
        public a_2(int version) {
            super(version);
        }

        public abstract void a(d1.a_2 database);

        public abstract void b(d1.a_2 database);

        public abstract void c();

        public abstract void d(d1.a_2 database);

        public abstract void e();

        public abstract void f(d1.a_2 database);

        public abstract b_2 g(d1.a_2 database);

        @Override
        public final void createAllTables(SupportSQLiteDatabase database) { a(new d1.a_2(database)); }

        @Override
        public final void dropAllTables(SupportSQLiteDatabase database) { b(new d1.a_2(database)); }

        @Override
        public final void onCreate(SupportSQLiteDatabase database) { c(); }

        @Override
        public final void onOpen(SupportSQLiteDatabase database) { d(new d1.a_2(database)); }

        @Override
        public final void onPostMigrate(SupportSQLiteDatabase database) { e(); }

        @Override
        public final void onPreMigrate(SupportSQLiteDatabase database) { f(new d1.a_2(database)); }

        @Override
        public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) { return g(new d1.a_2(database)); }
    }

    /** R8 name of RoomOpenHelper.ValidationResult, message first. */
    public static final class b_2 extends RoomOpenHelper.ValidationResult {
        public b_2(String expectedFoundMsg, boolean isValid) {
            // The superclass takes the validity flag first, so the two arguments are swapped when
            // handed on.
            super(isValid, expectedFoundMsg);
        }
    }
}
