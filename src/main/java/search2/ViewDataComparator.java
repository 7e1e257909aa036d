/*
 * Orders SearchEntry view data by sort key in ascending order through compareValues, which places
 * a null key before any non-null key.
 */
package search2;

import com.allevan.interfacekit.search.logic.SearchEntry;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ViewDataComparator<T> implements Comparator {

    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(
                ((SearchEntry.ViewData) a).getSortKey(),
                ((SearchEntry.ViewData) b).getSortKey()
        );
    }
}
