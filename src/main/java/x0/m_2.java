package x0;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/** R8 name of androidx.room.Room; hands each call on to it. */
public final class m_2 {
    private m_2() {}

    /** databaseBuilder */
    public static <T extends RoomDatabase> n_2.a_2<T> a(Context context, Class<T> klass, String name) { return new n_2.a_2<>(Room.databaseBuilder(context, klass, name)); }
}
