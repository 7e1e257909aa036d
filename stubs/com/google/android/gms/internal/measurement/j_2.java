// Stand-in for the string decoder the code calls on its blanked literals (com.google.android.gms.internal.measurement.j_2.a("")): it does not decode,
// it hands back what it is given (DEVELOPERS.md: hidden strings stay hidden; no working decoder is written).
package com.google.android.gms.internal.measurement;

public final class j_2 {
    private j_2() {}

    public static String a(String text) {
        return text;
    }
}
