package conditions.parser;

import xi.l;
import yi.i_2;

public final class NotPredicateFactory extends i_2 implements l {
    public static final NotPredicateFactory INSTANCE;

    public NotPredicateFactory() {
        super(1, NotPredicate.class, "<init>", "<init>(Lcom/allevan/core/conditions/parser/Predicate;)V", 0);
    }

    /**
     * Wraps the parsed operand in a NotPredicate; the argument must be a Predicate2.
     */
    @Override
    public Object m(final Object o) {
        return new NotPredicate((Predicate2)o);
    }

    static {
        INSTANCE = new NotPredicateFactory();
    }
}
