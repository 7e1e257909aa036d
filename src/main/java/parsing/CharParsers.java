package parsing;

import kotlin.jvm.functions.Function1;
import parsimonious.Chars;

/** parsimonious.Chars under the names the filter grammar uses: satisfy is satisfying, literal is of. */
public final class CharParsers {
    private CharParsers() {}

    public static Parser<Character> satisfy(Function1<? super Character, Boolean> predicate) {
        return Chars.satisfying(predicate)::m;
    }

    public static Parser<Character> literal(char c) {
        return Chars.of(c)::m;
    }
}
