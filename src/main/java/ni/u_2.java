package ni;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** R8 name of part of kotlin.collections.CollectionsKt; hands each call on to it. */
public final class u_2 {
    private u_2() {}

    /** toList (a copy; its one caller hands the copy of a location's tags to the location's list row) */
    public static <T> List<T> w0(Iterable<? extends T> iterable) { return CollectionsKt.toList(iterable); }

    /** sortedWith */
    public static <T> List<T> P0(Iterable<? extends T> iterable, Comparator<? super T> comparator) { return CollectionsKt.sortedWith(iterable, comparator); }

    /** last */
    public static <T> T D0(List<? extends T> list) { return CollectionsKt.last(list); }

    /** joinToString$default form: a set mask bit means that argument takes Kotlin's default (limit and truncated always do). */
    public static <T> String B0(Iterable<? extends T> iterable, CharSequence separator, CharSequence prefix, CharSequence postfix,
                                Function1<? super T, ? extends CharSequence> transform, int mask) {
        return CollectionsKt.joinToString(iterable, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform);
    }

    /** toMutableList (the caller inserts into the result). */
    public static <T> List<T> T0(Collection<? extends T> collection) { return CollectionsKt.toMutableList(collection); }
}
