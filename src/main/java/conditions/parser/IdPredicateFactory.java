/*
 * Turns the identifier text matched by the id rule into an IdPredicate; ConditionGrammar attaches
 * it to that rule. The super call registers it as a reference to IdPredicate's String constructor.
 */
package conditions.parser;

import xi.l;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class IdPredicateFactory extends FunctionReferenceImpl implements l {

    public static final IdPredicateFactory INSTANCE;

    public IdPredicateFactory() {
        super(1, IdPredicate.class, "<init>", "<init>(Ljava/lang/String;)V", 0);
    }

    @Override
    public Object m(final Object o) {
        final String s = (String)o;
        return new IdPredicate(s);
    }

    static {
        INSTANCE = new IdPredicateFactory();
    }
}
