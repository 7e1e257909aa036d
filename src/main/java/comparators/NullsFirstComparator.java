/*
 * Puts null first and orders other pairs by the NaturalOrderComparator instance; e.g.
 * compare(null, 5) is -1 and compare(5, null) is 1.
 */
package comparators;

import java.util.Comparator;

/** Natural order with null before every non-null value. */
public final class NullsFirstComparator<T> implements Comparator<T> {

    public final Comparator<? super T> comparator;

    public NullsFirstComparator() {
        this.comparator = (Comparator<? super T>) (Comparator) NaturalOrderComparator.INSTANCE;
    }

    @Override
    public final int compare(T t, T t2) {
        // The same reference, both null included, counts as equal without the delegate being
        // called.
        if (t == t2) {
            return 0;
        }
        if (t == null) {
            return -1;
        }
        if (t2 == null) {
            return 1;
        }
        return this.comparator.compare(t, t2);
    }
}
