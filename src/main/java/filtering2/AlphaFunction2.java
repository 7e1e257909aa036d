/*
 * Wraps FilterParser.isAlpha as a function object that, together with NumericFunction, accepts the
 * letters and digits after an identifier's first run.
 */
package filtering2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class AlphaFunction2 extends FunctionReferenceImpl implements Function1 {
    public static final AlphaFunction2 INSTANCE = new AlphaFunction2();

    public AlphaFunction2() {
        super(1, FilterParser.class, "isAlpha", "isAlpha(C)Z", 1);
    }

    @Override
    public final Object invoke(Object p0) {
        // The argument is unboxed to char before the test, so it must be a Character.
        return FilterParser.isAlpha((Character) p0);
    }
}
