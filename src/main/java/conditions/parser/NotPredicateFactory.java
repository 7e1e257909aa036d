/*
 * Wraps a parsed Predicate2 in a NotPredicate; NotParser passes the predicate it parses after NOT
 * through it. The super call registers it as a constructor reference for NotPredicate.
 */
package conditions.parser;

import xi.l;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class NotPredicateFactory extends FunctionReferenceImpl implements l {
    public static final NotPredicateFactory INSTANCE;

    public NotPredicateFactory() {
        super(1, NotPredicate.class, "<init>", "<init>(Lcom/allevan/core/conditions/parser/Predicate;)V", 0);
    }

    @Override
    public Object m(final Object o) {
        return new NotPredicate((Predicate2)o);
    }

    static {
        INSTANCE = new NotPredicateFactory();
    }
}
