/*
 * Digit test for id characters that accepts '0' through '9', because ':' comes right after '9'.
 * For example, '9' (57) passes and ':' (58) fails.
 */
package conditions.parser;

import cg.b0_2;

import xi.l;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class NumericCheck extends FunctionReferenceImpl implements l {

    public static final NumericCheck INSTANCE;

    public NumericCheck() {
        super(1, ConditionGrammar.class, "isNumeric", "isNumeric(C)Z", 1);
    }

    @Override
    public final Object m(final Object p0) {
        final char c = (char)p0;
        // reading a ConditionGrammar field makes sure the grammar is initialized
        final b0_2 b0 = ConditionGrammar.whitespaceSkipper;
        return '0' <= c && c < ':';
    }

    static {
        INSTANCE = new NumericCheck();
    }
}
