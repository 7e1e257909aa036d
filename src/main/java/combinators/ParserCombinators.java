package combinators;

import kotlin.jvm.functions.Function1;
import parsimonious.Context;
import parsing.Parser;

/** combinators.Combinators under the names the filter grammar uses: map is thenSkip, then is skipThen, separatedBy is padded. */
public final class ParserCombinators {
    private ParserCombinators() {}

    public static <T> Parser<T> map(Function1<? super Context, ? extends T> first, Function1<? super Context, ?> second) {
        return Combinators.<T>thenSkip(first, second)::m;
    }

    public static <T> Parser<T> then(Function1<? super Context, ?> first, Function1<? super Context, ? extends T> second) {
        return Combinators.<T>skipThen(first, second)::m;
    }

    public static <T> Parser<T> separatedBy(Function1<? super Context, ? extends T> parser, Function1<? super Context, ?> padding) {
        return Combinators.<T>padded(parser, padding)::m;
    }
}
