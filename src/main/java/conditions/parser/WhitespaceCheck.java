/*
 * Character test registered as a reference to Kotlin's isWhitespace. ConditionGrammar combines it
 * with ExpressionLoop in the parenthesized and root rules.
 */
package conditions.parser;

import ol.f0_2;

import xi.l;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class WhitespaceCheck extends FunctionReferenceImpl implements l {

    public static final WhitespaceCheck INSTANCE;

    public WhitespaceCheck() {
        super(1, kotlin.text.CharsKt.class, "isWhitespace", "isWhitespace(C)Z", 1);
    }

    @Override
    public Object m(final Object o) {
        return f0_2.e((char)o);
    }

    static {
        INSTANCE = new WhitespaceCheck();
    }
}
