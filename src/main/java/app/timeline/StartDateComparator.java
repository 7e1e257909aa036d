/*
 * Middle link of the sort chain: it keeps the wrapped comparator's result when that is nonzero,
 * and otherwise orders by startDate with compareValues, which puts null before any date.
 */
package app.timeline;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class StartDateComparator<T> implements Comparator {
    public final Comparator comparator;

    public StartDateComparator(StageOrderComparator o) {
        this.comparator = o;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int compare = this.comparator.compare(obj, obj2);
        return compare != 0 ? compare : ComparisonsKt.compareValues(((EventData) obj).startDate, ((EventData) obj2).startDate);
    }
}
