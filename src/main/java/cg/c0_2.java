/*
 * Adds nothing to parsimonious.Constant; value and parser pass straight to its constructor.
 */
package cg;

import kotlin.jvm.functions.Function1;

/** R8 name of parsimonious.Constant. */
public class c0_2<T> extends parsimonious.Constant<T> {
    public c0_2(T value, Function1<? super parsimonious.Context, ?> parser) {
        super(value, parser);
    }
}
