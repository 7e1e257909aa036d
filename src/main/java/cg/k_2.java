/*
 * Adds nothing to parsimonious.Repeat; min, max and parser pass unchanged to its constructor.
 */
package cg;

import kotlin.jvm.functions.Function1;

/** R8 name of parsimonious.Repeat. */
public class k_2<T> extends parsimonious.Repeat<T> {
    public k_2(int min, int max, Function1<? super parsimonious.Context, ? extends T> parser) {
        super(min, max, parser);
    }
}
