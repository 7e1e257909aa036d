/*
 * Wraps ConditionGrammar.isAlpha as a function object. ConditionGrammar gives it to the id rule
 * ahead of the part checks. Its test is identical to IdentifierPartPredicate's.
 */
package conditions.parser;

import xi.l;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class IdentifierStartPredicate extends FunctionReferenceImpl implements l {

    public static final IdentifierStartPredicate INSTANCE;

    public IdentifierStartPredicate() {
        super(1, ConditionGrammar.class, "isAlpha", "isAlpha(C)Z", 1);
    }

    @Override
    public Object m(final Object o) {
        return ConditionGrammar.isAlpha((char)o);
    }

    static {
        INSTANCE = new IdentifierStartPredicate();
    }
}
