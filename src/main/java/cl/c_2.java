package cl;

import kotlin.comparisons.ComparisonsKt;

/** R8 name of part of kotlin.comparisons.ComparisonsKt; hands each call on to it. */
public final class c_2 {
    private c_2() {}

    /** compareValues */
    public static <T extends Comparable<?>> int c(T a, T b) { return ComparisonsKt.compareValues(a, b); }
}
