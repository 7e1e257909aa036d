/*
 * One operator step: reads AND or OR with whitespaceSkipper, then another predicateRule, and
 * combines them with the predicate held in resultRef. ExpressionLoop stores each result back into
 * that reference, so "a AND b OR c" folds left as ((a AND b) OR c).
 */
package conditions.parser;

import cg.v;

import xi.l;
import kotlin.jvm.internal.Lambda;
import yi.w_2;

public final class ExpressionStep extends Lambda implements l {
    public final w_2<Predicate2> resultRef;

    public ExpressionStep(final w_2<Predicate2> resultRef) {
        super(1);
        this.resultRef = resultRef;
    }

    @Override
    public final Object m(final Object o) {
        final cg.h_2 scope = (cg.h_2)o;
        final Operator op = (Operator)c.j_2.e(v.c(ConditionGrammar.andRule, ConditionGrammar.orRule), ConditionGrammar.whitespaceSkipper).m(scope);
        final Predicate2 right = (Predicate2)scope.a(ConditionGrammar.predicateRule);
        return new CompoundPredicate(resultRef.l, op, right);
    }
}
