package parsing;

import kotlin.jvm.functions.Function1;
import parsimonious.Context;
import parsimonious.Sequences;

/** parsimonious.Sequences under the name the filter grammar uses. */
public final class StringParsers {
    private StringParsers() {}

    public static Parser<String> concat(Function1<? super Context, ?> first, Function1<? super Context, ?> second) {
        return Sequences.concat(first, second)::m;
    }
}
