package ni;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

/** R8 name of part of kotlin.collections.CollectionsKt; hands each call on to it. */
public final class r_2 {
    private r_2() {}

    /** Copies the elements into a new ArrayList (toMutableList); CollectionsKt.toCollection does the copy. */
    public static <T> ArrayList<T> l0(Iterable<? extends T> iterable) { return CollectionsKt.toCollection(iterable, new ArrayList<T>()); }
}
