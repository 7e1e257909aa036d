/*
 * Wraps a pair comparator. When the wrapped comparator reports a tie, it orders the pairs by the
 * sort key of the SearchEntry in each second slot, ascending. With DescendingComparator, the pairs
 * (5, x) and (5, y) tie on 5 and are then ordered by the sort keys of x and y.
 */
package search2;

import com.allevan.interfacekit.search.logic.SearchEntry;

import java.util.Comparator;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;

public final class FallbackComparator<T> implements Comparator {

    public final Comparator delegate;

    public FallbackComparator(DescendingComparator delegate) {
        this.delegate = delegate;
    }

    @Override
    public final int compare(Object a, Object b) {
        int result = delegate.compare(a, b);
        // Ties are broken by the entries' view data
        if (result == 0) {
            return ComparisonsKt.compareValues(
                    ((SearchEntry) ((Pair) a).getSecond()).viewData.getSortKey(),
                    ((SearchEntry) ((Pair) b).getSecond()).viewData.getSortKey()
            );
        }
        return result;
    }
}
