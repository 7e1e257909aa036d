/*
 * Returned when parsing fails. It ignores the map and yields false, both directly and as a
 * single-value flow.
 */
package conditions.parser;

import java.util.LinkedHashMap;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class EmptyPredicate implements Predicate2 {

    @Override
    public boolean evaluate(final LinkedHashMap linkedHashMap) {
        return false;
    }

    @Override
    public Flow evaluateFlow(final LinkedHashMap linkedHashMap) {
        return (Flow)FlowKt.flowOf(false);
    }
}
