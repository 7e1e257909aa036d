/*
 * Wraps Kotlin's Char.isWhitespace as a function object. FilterParser uses it for the optional
 * whitespace, zero or more characters, around predicates.
 */
package filtering2;

import kotlin.text.CharsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;


public final class WhitespaceFunction extends FunctionReferenceImpl implements Function1 {
    public static final WhitespaceFunction INSTANCE = new WhitespaceFunction();

    public WhitespaceFunction() {
        super(1, CharsKt.class, "isWhitespace", "isWhitespace(C)Z", 1);
    }

    @Override
    public final Object invoke(Object p0) {
        // Accepts any Unicode whitespace, not only spaces, so tabs and line breaks also count.
        return CharsKt.isWhitespace((Character) p0);
    }
}
