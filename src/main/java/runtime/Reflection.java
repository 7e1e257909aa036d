/*
 * Static forwarders that turn a Java Class into a Kotlin KClass or KType. classOf makes the same
 * call as getOrCreateKotlinClass.
 */
package runtime;

import kotlin.reflect.KClass;
import kotlin.reflect.KType;

/** Invented name of kotlin.jvm.internal.Reflection; hands each call on to it. */
public final class Reflection {
    private Reflection() {}

    /**
     * The call is fully qualified because this class shares the simple name Reflection with its
     * target.
     */
    public static KClass getOrCreateKotlinClass(Class javaClass) { return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass); }

    public static KType typeOf(Class javaClass) { return kotlin.jvm.internal.Reflection.typeOf(javaClass); }

    /** getOrCreateKotlinClass */
    public static KClass classOf(Class javaClass) { return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass); }
}
