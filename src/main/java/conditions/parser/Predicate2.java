/*
 * Parsed condition node, evaluated once to a boolean or as a Flow.
 */
package conditions.parser;

import java.util.LinkedHashMap;

import kotlinx.coroutines.flow.Flow;

public interface Predicate2 {

    boolean evaluate(LinkedHashMap p0);

    Flow evaluateFlow(LinkedHashMap p0);
}
