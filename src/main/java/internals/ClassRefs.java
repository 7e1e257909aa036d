package internals;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** Invented name of kotlin.jvm.internal.Reflection; hands each call on to it. */
public final class ClassRefs {
    private ClassRefs() {}

    /** getOrCreateKotlinClass */
    public static KClass classOf(Class javaClass) { return Reflection.getOrCreateKotlinClass(javaClass); }
}
