package yi;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;

/** R8 name of kotlin.jvm.internal.Reflection; hands each call on to it. */
public final class x_2 {
    private x_2() {}

    public static KClass a(Class javaClass) { return Reflection.getOrCreateKotlinClass(javaClass); }

    public static KType f(Class javaClass) { return Reflection.typeOf(javaClass); }
}
