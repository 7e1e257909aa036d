/*
 * Negation node: evaluate inverts the wrapped predicate's result over the same map, and
 * evaluateFlow passes the wrapped predicate's flow to ScheduleAdapter. Equality and hash code come
 * only from the wrapped predicate, so two NotPredicates wrapping IdPredicates with the same key
 * are equal.
 */
package conditions.parser;

import java.util.LinkedHashMap;

import kotlinx.coroutines.flow.Flow;

public final class NotPredicate implements Predicate2 {

    public final Predicate2 predicate;

    public NotPredicate(final Predicate2 predicate) {
        this.predicate = predicate;
    }

    @Override
    public boolean evaluate(final LinkedHashMap linkedHashMap) {
        return !predicate.evaluate(linkedHashMap);
    }

    @Override
    public Flow evaluateFlow(final LinkedHashMap linkedHashMap) {
        return (Flow)new ScheduleAdapter(predicate.evaluateFlow(linkedHashMap));
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NotPredicate)) {
            return false;
        }
        final NotPredicate condition = (NotPredicate)o;
        return yi.j_2.a((Object)predicate, (Object)condition.predicate);
    }

    @Override
    public int hashCode() {
        return predicate.hashCode();
    }

    @Override
    public String toString() {
        return "Not(predicate=" + predicate + ")";
    }
}
