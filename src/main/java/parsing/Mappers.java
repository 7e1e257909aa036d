/*
 * Wraps the parser library's map, whose parser's value comes back through the transform, typed as
 * this package's Parser.
 */
package parsing;

import kotlin.jvm.functions.Function1;
import parsimonious.Context;
import parsimonious.Transforms;

/** parsimonious.Transforms under the name the filter grammar uses. */
public final class Mappers {
    private Mappers() {}

    public static <T, R> Parser<R> map(Function1<? super Context, ? extends T> parser, Function1<? super T, ? extends R> transform) {
        // The method reference adapts the library's parser to this package's Parser, each call
        // handing on to its m.
        return Transforms.<T, R>map(parser, transform)::m;
    }
}
