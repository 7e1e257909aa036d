/*
 * Static shortcuts to Kotlin's null checks and null-tolerant equality, each passing its arguments
 * to Intrinsics unchanged.
 */
package yi;

import kotlin.jvm.internal.Intrinsics;

/** R8 name of kotlin.jvm.internal.Intrinsics; hands each call on to it. */
public final class j_2 {
    private j_2() {}

    public static void e(Object value, String paramName) { Intrinsics.checkNotNullParameter(value, paramName); }

    /**
     * Two nulls compare equal; otherwise first.equals(second) decides.
     */
    public static boolean a(Object first, Object second) { return Intrinsics.areEqual(first, second); }

    public static void d(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }

    public static void b(Object value) { Intrinsics.checkNotNull(value); }
}
