/*
 * Comparator that places null after every non-null value and otherwise defers to the natural-order
 * comparator, so non-null elements must be Comparable.
 */
package comparators;

import java.util.Comparator;

public final class NullsLastComparator<T> implements Comparator<T> {

    public final Comparator<? super T> comparator;

    public NullsLastComparator() {
        this.comparator = (Comparator<? super T>) (Comparator) NaturalOrderComparator.INSTANCE;
    }

    @Override
    public final int compare(T t, T t2) {
        // The identity check makes two nulls equal before the null branches run. For example,
        // compare(null, "a") returns 1, so null sorts last.
        if (t == t2) {
            return 0;
        }
        if (t == null) {
            return 1;
        }
        if (t2 == null) {
            return -1;
        }
        return this.comparator.compare(t, t2);
    }
}
