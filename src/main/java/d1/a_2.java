package d1;

import androidx.sqlite.db.SupportSQLiteDatabase;

/** R8 name of androidx.sqlite.db.SupportSQLiteDatabase as the generated database uses it: n(sql) is execSQL. */
public final class a_2 {
    public final SupportSQLiteDatabase delegate;

    public a_2(SupportSQLiteDatabase delegate) {
        this.delegate = delegate;
    }

    public void n(String sql) {
        delegate.execSQL(sql);
    }
}
