/*
 * Wraps Kotlin's Char.isWhitespace as a function object. FilterParser uses it for
 * whitespaceParser, which needs at least one whitespace character.
 */
package filtering2;

import kotlin.text.CharsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;


public final class WhitespaceFunction2 extends FunctionReferenceImpl implements Function1 {
    public static final WhitespaceFunction2 INSTANCE = new WhitespaceFunction2();

    public WhitespaceFunction2() {
        super(1, CharsKt.class, "isWhitespace", "isWhitespace(C)Z", 1);
    }

    @Override
    public final Object invoke(Object p0) {
        // Accepts any Unicode whitespace, so a tab between TAG and its argument works as a
        // separator.
        return CharsKt.isWhitespace((Character) p0);
    }
}
