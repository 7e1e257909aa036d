package parsing;

import kotlin.jvm.functions.Function1;
import parsimonious.Chars;

/** parsimonious.Chars under the names the filter grammar uses: satisfy is satisfying, literal is of (of a char) or literal (of a text). */
public final class CharParsers {
    private CharParsers() {}

    public static Parser<Character> satisfy(Function1<? super Character, Boolean> predicate) {
        return Chars.satisfying(predicate)::m;
    }

    public static Parser<Character> literal(char c) {
        return Chars.of(c)::m;
    }

    /** A keyword: the given text, character by character (Chars.literal). */
    public static Parser<String> literal(String text) {
        return Chars.literal(text)::m;
    }
}
