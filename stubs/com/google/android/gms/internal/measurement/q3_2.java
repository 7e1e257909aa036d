// Stand-in for a Firebase Analytics measurement helper (play-services-measurement, not served) under its R8 name:
// h(name, count, args) checks that the operation called name was given exactly count arguments.
package com.google.android.gms.internal.measurement;

import java.util.List;

public final class q3_2 {
    private q3_2() {}

    public static void h(String name, int count, List<?> args) {
        if (args.size() != count) {
            throw new IllegalArgumentException(name + " takes " + count + " arguments, not " + args.size());
        }
    }
}
