package ni;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** R8 name of kotlin.collections.EmptyList; l is its INSTANCE (from CollectionsKt.emptyList()). */
public final class w_2 {
    private w_2() {}

    public static final List l = CollectionsKt.emptyList();
}
