/*
 * Function object that tests for a digit, used with AlphaFunction2 for identifier characters after
 * the first run.
 */
package filtering2;

import kotlin.jvm.functions.Function1;

import parsing.RepeatParser;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class NumericFunction extends FunctionReferenceImpl implements Function1 {
    public static final NumericFunction INSTANCE = new NumericFunction();

    public NumericFunction() {
        super(1, FilterParser.class, "isNumeric", "isNumeric(C)Z", 1);
    }

    @Override
    public final Object invoke(Object p0) {
        char charValue = (Character) p0;
        RepeatParser whitespace = FilterParser.whitespaceParser;
        // ':' is the character right after '9', so this accepts exactly '0' to '9'. For example,
        // '9' passes and ':' fails.
        return '0' <= charValue && charValue < ':';
    }
}
