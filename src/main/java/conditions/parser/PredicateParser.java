package conditions.parser;

public interface PredicateParser {

    /**
     * @param predicateString ids combined with AND, OR, NOT and parentheses
     * @return Instance of [Predicate]
     */
    Predicate2 parse(String predicateString);
}
