package x0;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/** R8 name of androidx.room.Room; hands each call on to it. */
public final class m_2 {
    private m_2() {}

    /** databaseBuilder */
    public static <T extends RoomDatabase> RoomDatabase.Builder<T> a(Context context, Class<T> klass, String name) { return Room.databaseBuilder(context, klass, name); }
}
