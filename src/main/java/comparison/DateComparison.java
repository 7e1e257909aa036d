package comparison;

import kotlin.comparisons.ComparisonsKt;

/** R8-outlined name of kotlin.comparisons.compareValues, as NotificationDateComparator calls it. */
public final class DateComparison {
    private DateComparison() {}

    public static <T extends Comparable<?>> int compareInstants(T a, T b) {
        return ComparisonsKt.compareValues(a, b);
    }
}
