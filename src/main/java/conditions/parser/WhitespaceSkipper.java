/*
 * Same test as WhitespaceCheck, also registered as a reference to Kotlin's isWhitespace.
 * ConditionGrammar turns it into whitespaceSkipper, which is paired with the operators in
 * ExpressionStep and with NOT in NotParser.
 */
package conditions.parser;

import ol.f0_2;

import xi.l;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class WhitespaceSkipper extends FunctionReferenceImpl implements l {

    public static final WhitespaceSkipper INSTANCE;

    public WhitespaceSkipper() {
        super(1, kotlin.text.CharsKt.class, "isWhitespace", "isWhitespace(C)Z", 1);
    }

    @Override
    public Object m(final Object o) {
        return f0_2.e((char)o);
    }

    static {
        INSTANCE = new WhitespaceSkipper();
    }
}
