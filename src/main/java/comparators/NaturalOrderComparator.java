/*
 * Singleton comparator that orders Comparable values by their own compareTo. Its reversal is the
 * matching reverse-order singleton.
 */
package comparators;

import java.util.Comparator;

import runtime.Intrinsics;

public final class NaturalOrderComparator implements Comparator<Comparable<Object>> {

    public static final NaturalOrderComparator INSTANCE = new NaturalOrderComparator();

    @Override
    public final int compare(Comparable<Object> t, Comparable<Object> t2) {
        Intrinsics.checkNotNullParameter(t, "a");
        Intrinsics.checkNotNullParameter(t2, "b");
        return t.compareTo(t2);
    }

    @Override
    public final Comparator<Comparable<Object>> reversed() {
        // Returns the shared ReverseOrderComparator, whose reversed() returns INSTANCE, so
        // reversing twice yields this same object.
        return ReverseOrderComparator.INSTANCE;
    }
}
