package conditions.parser;

import java.util.LinkedHashMap;

import kotlinx.coroutines.flow.e_2;
import kotlinx.coroutines.flow.g_2;

/**
 * Fallback for unparsable input: false both directly and as a flow.
 */
public final class EmptyPredicate implements Predicate2 {

    @Override
    public boolean evaluate(final LinkedHashMap linkedHashMap) {
        return false;
    }

    @Override
    public e_2 evaluateFlow(final LinkedHashMap linkedHashMap) {
        return (e_2)new g_2(false);
    }
}
