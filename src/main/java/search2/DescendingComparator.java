/*
 * Orders pairs by their first component in reverse by passing b before a, so first values 3 and 7
 * sort with 7 first.
 */
package search2;

import java.util.Comparator;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;

public final class DescendingComparator<T> implements Comparator {

    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(
                (Comparable) ((Pair) b).getFirst(), (Comparable) ((Pair) a).getFirst()
        );
    }
}
