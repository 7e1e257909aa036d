/*
 * Singleton comparator that orders Comparable values from greatest to least by swapping the
 * arguments to compareTo. Its reversal is the natural-order singleton.
 */
package comparators;

import java.util.Comparator;

import runtime.Intrinsics;

public final class ReverseOrderComparator implements Comparator<Comparable<Object>> {

    public static final ReverseOrderComparator INSTANCE = new ReverseOrderComparator();

    @Override
    public final int compare(Comparable<Object> t, Comparable<Object> t2) {
        Intrinsics.checkNotNullParameter(t, "a");
        Intrinsics.checkNotNullParameter(t2, "b");
        // Arguments are swapped, so compare(1, 2) returns 2.compareTo(1), a positive value, and 2
        // sorts before 1.
        return t2.compareTo(t);
    }

    @Override
    public final Comparator<Comparable<Object>> reversed() {
        return NaturalOrderComparator.INSTANCE;
    }
}
