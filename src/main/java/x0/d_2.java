package x0;

import android.content.Context;

import androidx.room.DatabaseConfiguration;

/** R8 name of androidx.room.DatabaseConfiguration as the generated database reads it: a the open-helper factory, b the context, c the name. */
public final class d_2 {
    public final c1.d_2.c_2 a;
    public final Context b;
    public final String c;
    public final DatabaseConfiguration configuration;

    public d_2(DatabaseConfiguration configuration) {
        this.configuration = configuration;
        this.a = new c1.d_2.c_2(configuration.sqliteOpenHelperFactory);
        this.b = configuration.context;
        this.c = configuration.name;
    }
}
