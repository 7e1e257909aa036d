package gj;

import kotlin.reflect.KClass;
import kotlin.reflect.full.KClasses;

/** R8 name of kotlin.reflect.full.KClasses (kotlin-reflect); hands each call on to it. */
public final class a_2 {
    private a_2() {}

    /** isSubclassOf */
    public static boolean a(KClass<?> type, KClass<?> base) { return KClasses.isSubclassOf(type, base); }
}
