package nl;

import kotlin.text.StringsKt;

/** R8 name of part of kotlin.text.StringsKt; hands each call on to it. */
public final class n_2 {
    private n_2() {}

    /** isBlank */
    public static boolean G0(CharSequence text) { return StringsKt.isBlank(text); }
}
