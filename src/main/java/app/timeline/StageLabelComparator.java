/*
 * Last link of the event sort chain. The wrapped StartDateComparator decides first, and stage
 * labels are compared only on a tie, lowercased with Locale.ROOT so letter case never separates
 * them. With the chain built in TimelineLayoutRunnable, the precedence is stage order, then start
 * date, then label.
 */
package app.timeline;

import java.util.Comparator;
import java.util.Locale;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

public final class StageLabelComparator<T> implements Comparator {
    public final Comparator comparator;

    public StageLabelComparator(StartDateComparator o) {
        this.comparator = o;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        String str;
        String str2 = null;
        int compare = this.comparator.compare(obj, obj2);
        if (compare != 0) {
            return compare;
        }
        String str3 = ((EventData) obj).stageLabel;
        if (str3 == null) {
            str = null;
        } else {
            str = str3.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(str, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        }
        String str4 = ((EventData) obj2).stageLabel;
        if (str4 != null) {
            str2 = str4.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(str2, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        }
        // compareValues puts a null label before any non-null one; "Main" and "main" both become
        // "main" and return 0.
        return ComparisonsKt.compareValues(str, str2);
    }
}
