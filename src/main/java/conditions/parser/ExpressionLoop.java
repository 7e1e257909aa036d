package conditions.parser;

import xi.l;
import kotlin.jvm.internal.Lambda;
import yi.w_2;

public final class ExpressionLoop extends Lambda implements l {

    public static final ExpressionLoop INSTANCE;

    public ExpressionLoop() {
        super(1);
    }

    @Override
    public final Object m(final Object o) {
        final cg.h_2 scope = (cg.h_2)o;
        // Holder shared with each ExpressionStep, which reads the left operand from it.
        final w_2 result = new w_2();
        result.l = scope.a(ConditionGrammar.predicateRule);
        // keeps adding operator steps to the result until the next step no longer parses
        try {
            if (false) {
                // lets the parse exception be caught although no call here declares it
                throw (cg.w_2) null;
            }
            while (true) {
                result.l = scope.c(new ExpressionStep(result));
            }
        } catch (cg.w_2 e) {
            // A failed step ends the loop, keeping the result of the last step that parsed.
            return (Predicate2)result.l;
        }
    }

    static {
        INSTANCE = new ExpressionLoop();
    }
}
