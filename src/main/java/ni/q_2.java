package ni;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

/** R8 name of part of kotlin.collections.CollectionsKt; hands each call on to it. */
public final class q_2 {
    private q_2() {}

    /** addAll(destination, elements), with the arguments in the written (swapped) order. */
    public static <T> boolean j0(Iterable<? extends T> elements, Collection<? super T> destination) { return CollectionsKt.addAll(destination, elements); }
}
