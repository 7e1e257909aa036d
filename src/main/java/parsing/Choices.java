/*
 * Wraps Alternatives.or so that a choice of two parsers comes back as a ChoiceParser.
 */
package parsing;

import kotlin.jvm.functions.Function1;
import parsimonious.Alternatives;
import parsimonious.Context;

/** parsimonious.Alternatives under the name the filter grammar uses. */
public final class Choices {
    private Choices() {}

    public static <T> ChoiceParser<T> or(Function1<? super Context, ? extends T> first, Function1<? super Context, ? extends T> second) {
        // The method reference exposes the Choice's m: the first parser runs, and on failure the
        // second runs from the same position.
        return Alternatives.<T>or(first, second)::m;
    }
}
