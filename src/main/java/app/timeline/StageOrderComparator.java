/*
 * First link of the event sort chain: it takes each event's stageOrder and lets the injected
 * comparator decide, so the placement of null orders depends entirely on that comparator.
 */
package app.timeline;

import comparators.NullsFirstComparator;

import java.util.Comparator;

public final class StageOrderComparator<T> implements Comparator {
    public final Comparator comparator;

    public StageOrderComparator(NullsFirstComparator comparator) {
        this.comparator = comparator;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        Integer num = ((EventData) obj).stageOrder;
        return this.comparator.compare(num, ((EventData) obj2).stageOrder);
    }
}
