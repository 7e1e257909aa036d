package x0;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * R8 name of androidx.room.RoomDatabase as the generated database extends it: g is createOpenHelper, f
 * createInvalidationTracker, h the auto-migrations, i the auto-migration specs it needs, j its type converters;
 * a is the open database, f the callbacks (b_2) it was built with, l(db) initialises the invalidation tracker.
 */
public abstract class n_2 extends RoomDatabase {
    public d1.a_2 a;
    public List<b_2> f;

    public abstract c1.d_2 g(d_2 configuration);

    public abstract h_2 f();

    public abstract List h();

    public abstract Set<Class<? extends y0.a_2>> i();

    public abstract Map<Class<?>, List<Class<?>>> j();

    /** Keeps the open database and starts the invalidation tracker on it. */
    public final void l(d1.a_2 database) {
        mDatabase = database.delegate;
        internalInitInvalidationTracker(database.delegate);
    }

    @Override
    public void init(DatabaseConfiguration configuration) {
        super.init(configuration);
        List<b_2> callbacks = new ArrayList<>();
        for (RoomDatabase.Callback callback : configuration.callbacks) {
            if (callback instanceof b_2) {
                callbacks.add((b_2) callback);
            }
        }
        f = callbacks;
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        return g(new d_2(configuration));
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return f();
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> specs) {
        return (List<Migration>) h();
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return (Set) i();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        return j();
    }

    /** The generated database declares no clearAllTables; none of its callers clears it. */
    @Override
    public void clearAllTables() {
        throw new UnsupportedOperationException("clearAllTables");
    }

    /** R8 name of RoomDatabase.Builder: a(callback) is addCallback, b() build; j false and k true are fallbackToDestructiveMigration(). */
    public static final class a_2<T extends RoomDatabase> {
        private final RoomDatabase.Builder<T> builder;
        /** requireMigration */
        public boolean j = true;
        /** allowDestructiveMigrationOnDowngrade */
        public boolean k;

        public a_2(RoomDatabase.Builder<T> builder) {
            this.builder = builder;
        }

        public a_2<T> a(RoomDatabase.Callback callback) {
            builder.addCallback(callback);
            return this;
        }

        public T b() {
            if (!j) {
                builder.fallbackToDestructiveMigration();
            } else if (k) {
                builder.fallbackToDestructiveMigrationOnDowngrade();
            }
            return builder.build();
        }
    }

    /** R8 name of RoomDatabase.Callback: a(db) is onOpen. */
    public abstract static class b_2 extends RoomDatabase.Callback {
        public abstract void a(d1.a_2 database);

        @Override
        public final void onOpen(androidx.sqlite.db.SupportSQLiteDatabase database) {
            a(new d1.a_2(database));
        }
    }
}
