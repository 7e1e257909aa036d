/*
 * Static forwarders to the Kotlin runtime's null checks and equality. checkParameter and
 * checkExpression are shorter names for the same two checks.
 */
package runtime;

/** Invented name of kotlin.jvm.internal.Intrinsics; hands each call on to it. */
public final class Intrinsics {
    private Intrinsics() {}

    /**
     * Throws a NullPointerException naming paramName when value is null.
     */
    public static void checkNotNullParameter(Object value, String paramName) { kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName); }

    /** checkNotNullParameter */
    public static void checkParameter(Object value, String paramName) { kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName); }

    /**
     * Two nulls are equal; otherwise first.equals(second) decides.
     */
    public static boolean areEqual(Object first, Object second) { return kotlin.jvm.internal.Intrinsics.areEqual(first, second); }

    public static void checkNotNullExpressionValue(Object value, String expression) { kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression); }

    /** checkNotNullExpressionValue */
    public static void checkExpression(Object value, String expression) { kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression); }
}
