package z0;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/** R8 name of androidx.room.util.CursorUtil; hands each call on to it. */
public final class b_2 {
    private b_2() {}

    /** getColumnIndexOrThrow */
    public static int b(Cursor cursor, String name) { return CursorUtil.getColumnIndexOrThrow(cursor, name); }
}
