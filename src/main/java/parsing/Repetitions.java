package parsing;

import kotlin.jvm.functions.Function1;
import parsimonious.Context;

/** parsimonious.Repetitions under the names the filter grammar uses: zeroOrMoreChars is zeroOrMore. */
public final class Repetitions {
    private Repetitions() {}

    public static RepeatParser<String> zeroOrMoreChars(Function1<? super Character, Boolean> predicate) {
        return parsimonious.Repetitions.zeroOrMore(predicate)::m;
    }

    public static RepeatParser<String> oneOrMore(Function1<? super Context, ?> parser) {
        return parsimonious.Repetitions.oneOrMore(parser)::m;
    }
}
