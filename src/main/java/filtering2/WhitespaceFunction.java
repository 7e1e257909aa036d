package filtering2;

import chars.CharJvmKt;

import functions.Function1;

import runtime.FunctionReferenceImpl;

import text.CharsKt;

/**
 * Adapts CharJvmKt.isWhitespace to Function1 for the optional whitespace between predicates.
 */
public final class WhitespaceFunction extends FunctionReferenceImpl implements Function1 {
    public static final WhitespaceFunction INSTANCE = new WhitespaceFunction();

    public WhitespaceFunction() {
        super(1, CharsKt.class, "isWhitespace", "isWhitespace(C)Z", 1);
    }

    @Override
    public final Object invoke(Object p0) {
        return CharJvmKt.isWhitespace((Character) p0);
    }
}
