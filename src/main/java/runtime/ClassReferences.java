package runtime;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;

/** Invented name of kotlin.jvm.internal.Reflection; hands each call on to it. */
public final class ClassReferences {
    private ClassReferences() {}

    /** getOrCreateKotlinClass */
    public static KClass classReference(Class javaClass) { return Reflection.getOrCreateKotlinClass(javaClass); }

    /** typeOf */
    public static KType typeReference(Class javaClass) { return Reflection.typeOf(javaClass); }
}
