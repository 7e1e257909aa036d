/*
 * Small static string helpers: a folds a string's hash into an accumulator, while b and c
 * concatenate their parts in argument order.
 */
package androidx.activity;

public final class d_2 {
    /**
     * Example: a("x", 1, 31) gives (1 + 120) * 31 = 3751; large values wrap as ordinary int
     * overflow.
     */
    public static int a(String s, int accumulate, int multiplier) {
        int hash = s.hashCode();
        return (accumulate + hash) * multiplier;
    }

    public static String b(String prefix, Class clazz, String suffix, String separator) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(clazz);
        sb.append(suffix);
        sb.append(separator);
        return sb.toString();
    }

    public static String c(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }
}
