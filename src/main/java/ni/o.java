package ni;

import kotlin.collections.CollectionsKt;

/** R8 name of part of kotlin.collections.CollectionsKt; hands each call on to it. */
public final class o {
    private o() {}

    /** collectionSizeOrDefault */
    public static int f0(Iterable<?> iterable, int defaultSize) { return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize); }

    public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultSize) { return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize); }
}
