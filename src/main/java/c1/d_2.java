/*
 * Wraps a SupportSQLiteOpenHelper and forwards each call to it unchanged. The nested b_2 builds
 * the helper's Configuration, and c_2 turns such a configuration into a new wrapped helper through
 * a Factory. Callers make a b_2, pass it to c_2.a and use the returned d_2 as they would the
 * helper itself.
 */
package c1;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/** R8 name of androidx.sqlite.db.SupportSQLiteOpenHelper: the helper the factory made, handed on. */
public final class d_2 implements SupportSQLiteOpenHelper {
    private final SupportSQLiteOpenHelper delegate;

    public d_2(SupportSQLiteOpenHelper delegate) {
        this.delegate = delegate;
    }

    @Override
    public String getDatabaseName() { return delegate.getDatabaseName(); }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) { delegate.setWriteAheadLoggingEnabled(enabled); }

    @Override
    public SupportSQLiteDatabase getWritableDatabase() { return delegate.getWritableDatabase(); }

    @Override
    public SupportSQLiteDatabase getReadableDatabase() { return delegate.getReadableDatabase(); }

    @Override
    public void close() { delegate.close(); }

    /** R8 name of SupportSQLiteOpenHelper.Configuration(context, name, callback, useNoBackupDirectory). */
    public static final class b_2 {
        public final SupportSQLiteOpenHelper.Configuration configuration;

        public b_2(Context context, String name, SupportSQLiteOpenHelper.Callback callback, boolean useNoBackupDirectory) {
            // The fifth argument is the library's allowDataLossOnRecovery, fixed to false here, so
            // callers of b_2 cannot turn it on.
            configuration = new SupportSQLiteOpenHelper.Configuration(context, name, callback, useNoBackupDirectory, false);
        }
    }

    /** R8 name of SupportSQLiteOpenHelper.Factory: a(configuration) is create. */
    public static final class c_2 {
        private final SupportSQLiteOpenHelper.Factory factory;

        public c_2(SupportSQLiteOpenHelper.Factory factory) {
            this.factory = factory;
        }

        public d_2 a(b_2 configuration) {
            // Each call asks the factory for a new helper and nothing is cached, so calling a
            // twice gives two helpers on the same configuration.
            return new d_2(factory.create(configuration.configuration));
        }
    }
}
