/*
 * Leaf predicate that names one condition by id and looks it up in the caller's map. For evaluate,
 * the entry must be an a_2 whose d() result is cast to Boolean. For evaluateFlow, the entry must
 * already be a Flow. A missing id throws IllegalStateException rather than counting as false.
 */
package conditions.parser;

import java.util.LinkedHashMap;

import kotlinx.coroutines.flow.Flow;

import xi.a_2;

public final class IdPredicate implements Predicate2 {

    public final String key;

    public IdPredicate(final String id) {
        key = id;
    }

    @Override
    public boolean evaluate(final LinkedHashMap linkedHashMap) {
        final String s = key;
        // get returns null both for an absent key and for a key mapped to null, so both cases
        // reach the exception below.
        final a_2 condition = (a_2)linkedHashMap.get(s);
        if (condition != null) {
            return (Boolean)condition.d();
        }
        throw new IllegalStateException(("Couldn't find id " + s + " in conditions map").toString());
    }

    @Override
    public Flow evaluateFlow(final LinkedHashMap linkedHashMap) {
        final String s = key;
        final Flow flow = (Flow)linkedHashMap.get(s);
        if (flow != null) {
            return flow;
        }
        throw new IllegalStateException(("Couldn't find id " + s + " in conditions map").toString());
    }

    /**
     * Equality depends on the key alone, so two separately parsed ids with the same text are
     * equal, and hashCode matches.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IdPredicate)) {
            return false;
        }
        final IdPredicate condition = (IdPredicate)o;
        return yi.j_2.a((Object)this.key, (Object)condition.key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return androidx.activity.d_2.c(new StringBuilder("Id(id="), key, ")");
    }
}
