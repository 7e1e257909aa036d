/*
 * Parses a NOT prefix by consuming the NOT keyword with whitespaceSkipper, then a full
 * predicateRule, which NotPredicateFactory wraps. Because predicateRule may itself start with NOT,
 * "NOT NOT a" nests two NotPredicates.
 */
package conditions.parser;

import cg.d0_2;

import xi.l;
import kotlin.jvm.internal.Lambda;

public final class NotParser extends Lambda implements l {
    public static final NotParser INSTANCE = new NotParser();

    public NotParser() {
        super(1);
    }

    @Override
    public final Object m(final Object o) {
        final cg.h_2 scope = (cg.h_2)o;
        final String s = "NOT";

        scope.a(c.j_2.c(c.d_2.e(s), ConditionGrammar.whitespaceSkipper));
        return (NotPredicate)d0_2.m(ConditionGrammar.predicateRule, NotPredicateFactory.INSTANCE).m(scope);
    }
}
