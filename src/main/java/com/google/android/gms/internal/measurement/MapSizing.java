package com.google.android.gms.internal.measurement;

import kotlin.collections.MapsKt;

/** R8-merged name of kotlin.collections.MapsKt.mapCapacity (a hash map's capacity for a number of entries). */
public final class MapSizing {
    private MapSizing() {}

    public static int capacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
