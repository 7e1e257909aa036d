package app.util;

import java.util.List;

/** The hash step that chains a list into a running hash: (accumulate + list.hashCode()) * multiplier. */
public final class HashCodes {
    private HashCodes() {}

    public static int combine(List<?> list, int accumulate, int multiplier) {
        return qa.b_2.a(list, accumulate, multiplier);
    }
}
