/*
 * Wraps ConditionGrammar.isAlpha as a function object. ConditionGrammar uses it together with
 * NumericCheck for the characters of an id.
 */
package conditions.parser;

import xi.l;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class IdentifierPartPredicate extends FunctionReferenceImpl implements l {

    public static final IdentifierPartPredicate INSTANCE;

    public IdentifierPartPredicate() {
        super(1, ConditionGrammar.class, "isAlpha", "isAlpha(C)Z", 1);
    }

    @Override
    public Object m(final Object o) {
        return ConditionGrammar.isAlpha((char)o);
    }

    static {
        INSTANCE = new IdentifierPartPredicate();
    }
}
