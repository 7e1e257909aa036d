// Stand-in for a Firebase Analytics flag group (play-services-measurement, not served) under its R8 name: s.zza()
// gives the group's flags. Without the flag service every flag keeps its default: off.
package com.google.android.gms.internal.measurement;

public final class y8_2 implements s3.w1_2 {
    public static final y8_2 s = new y8_2();

    private final Flags flags = new Flags();

    @Override
    public Flags zza() {
        return flags;
    }

    public static final class Flags {
        public boolean f() {
            return false;
        }

        public boolean k() {
            return false;
        }
    }
}
