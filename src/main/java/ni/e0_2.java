package ni;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/** R8 name of part of kotlin.collections.MapsKt; hands each call on to it. */
public final class e0_2 {
    private e0_2() {}

    public static <K, V> LinkedHashMap<K, V> linkedMapOf(Pair<? extends K, ? extends V>[] pairs) { return MapsKt.linkedMapOf(pairs); }

    /** mapOf(vararg pairs) */
    public static <K, V> Map<K, V> K(Pair<? extends K, ? extends V>[] pairs) { return MapsKt.mapOf(pairs); }
}
