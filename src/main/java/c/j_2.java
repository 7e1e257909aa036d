/*
 * Gives three Combinators helpers as static methods, each wrapped as i_2 through the method
 * reference to m: c keeps the first parser's value and drops the second's, d drops the first's and
 * keeps the second's, and e hands parser and padding to padded.
 */
package c;

import cg.i_2;
import combinators.Combinators;
import kotlin.jvm.functions.Function1;
import parsimonious.Context;

/** R8 name of combinators.Combinators: c is thenSkip, d is skipThen, e is padded. */
public final class j_2 {
    private j_2() {}

    public static <T> i_2<T> c(Function1<? super Context, ? extends T> first, Function1<? super Context, ?> second) {
        return Combinators.<T>thenSkip(first, second)::m;
    }

    public static <T> i_2<T> d(Function1<? super Context, ?> first, Function1<? super Context, ? extends T> second) {
        return Combinators.<T>skipThen(first, second)::m;
    }

    public static <T> i_2<T> e(Function1<? super Context, ? extends T> parser, Function1<? super Context, ?> padding) {
        return Combinators.<T>padded(parser, padding)::m;
    }
}
