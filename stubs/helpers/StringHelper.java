// Stand-in, for compiling only: R8-merged library internals that app.dispatch.DispatchRunnable names in its kinds 0-12,
// which nothing in the program runs (its kinds 13-16 are the tracking client's). Only the members it names.
package helpers;

/** The R8 string-concatenation outline: concat(a, b) is a + b. */
public final class StringHelper {
    private StringHelper() {}

    public static String concat(String prefix, String suffix) {
        return prefix + suffix;
    }
}
