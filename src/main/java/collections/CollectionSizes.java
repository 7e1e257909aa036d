package collections;

import kotlin.collections.CollectionsKt;

/** Invented name of part of kotlin.collections.CollectionsKt; hands each call on to it. */
public final class CollectionSizes {
    private CollectionSizes() {}

    /** collectionSizeOrDefault */
    public static int sizeOrDefault(Iterable<?> iterable, int defaultSize) { return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize); }
}
