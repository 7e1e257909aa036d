/*
 * Offers or as the static c, combining two parsers of the same value type and wrapping the result
 * as u_2 through its m.
 */
package cg;

import kotlin.jvm.functions.Function1;
import parsimonious.Alternatives;
import parsimonious.Context;

/** R8 name of parsimonious.Alternatives: c is or. */
public final class v {
    private v() {}

    public static <T> u_2<T> c(Function1<? super Context, ? extends T> first, Function1<? super Context, ? extends T> second) {
        return Alternatives.<T>or(first, second)::m;
    }
}
