/*
 * Lets a migration be written by overriding a(database): Room calls migrate, which is final and
 * passes the database straight to a.
 */
package y0;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/** R8 name of androidx.room.migration.Migration: a(db) is migrate(db). */
public abstract class b_2 extends Migration {
    public b_2(int startVersion, int endVersion) { super(startVersion, endVersion); }

    public abstract void a(SupportSQLiteDatabase database);

    @Override
    public final void migrate(SupportSQLiteDatabase database) { a(database); }
}
