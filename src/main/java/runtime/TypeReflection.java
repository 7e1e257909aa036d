/*
 * Static forwarders that turn a Java Class into a Kotlin KClass or KType. simpleType and
 * nonNullType make the same call and give the same result; parameterizedType adds one type
 * argument.
 */
package runtime;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;

/** Invented name of kotlin.jvm.internal.Reflection; hands each call on to it. */
public final class TypeReflection {
    /**
     * Static use only; no instances.
     */
    private TypeReflection() {}

    /** getOrCreateKotlinClass */
    public static KClass kClass(Class javaClass) { return Reflection.getOrCreateKotlinClass(javaClass); }

    /** typeOf */
    public static KType simpleType(Class javaClass) { return Reflection.typeOf(javaClass); }

    /** typeOf */
    public static KType nonNullType(Class javaClass) { return Reflection.typeOf(javaClass); }

    /** typeOf(class, argument) */
    public static KType parameterizedType(Class javaClass, KTypeProjection argument) { return Reflection.typeOf(javaClass, argument); }
}
