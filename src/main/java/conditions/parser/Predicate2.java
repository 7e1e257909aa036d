package conditions.parser;

import java.util.LinkedHashMap;

import kotlinx.coroutines.flow.e_2;

public interface Predicate2 {

    /**
     * The map is keyed by id; every id in the predicate must be present.
     */
    boolean evaluate(LinkedHashMap p0);

    e_2 evaluateFlow(LinkedHashMap p0);
}
