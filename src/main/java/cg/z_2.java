/*
 * Adds nothing to parsimonious.CharPredicateUnion; both character predicates pass unchanged to its
 * constructor.
 */
package cg;

import kotlin.jvm.functions.Function1;

/** R8 name of parsimonious.CharPredicateUnion. */
public class z_2 extends parsimonious.CharPredicateUnion {
    public z_2(Function1<? super Character, Boolean> first, Function1<? super Character, Boolean> second) {
        super(first, second);
    }
}
