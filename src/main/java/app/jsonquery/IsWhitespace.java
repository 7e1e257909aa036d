/*
 * Wraps f0_2.e as a character predicate, which QueryParser repeats zero or more times to skip
 * whitespace between tokens.
 */
package app.jsonquery;

import ol.f0_2;

public final class IsWhitespace extends yi.i_2 implements xi.l {
    public static final IsWhitespace INSTANCE = new IsWhitespace();

    public IsWhitespace() {
        super(1, kotlin.text.CharsKt.class, "isWhitespace", "isWhitespace(C)Z", 1);
    }

    @Override
    public final Object m(Object o1) {
        return f0_2.e((Character) o1);
    }
}
