/*
 * Exposes Kotlin's string-to-integer parsing as a static Java call, giving null for text that is
 * no integer.
 */
package parsing;

import kotlin.text.StringsKt;

/** R8-merged name for kotlin.text.StringsKt.toIntOrNull. */
public final class IntegerParsing {
    private IntegerParsing() {}

    public static Integer toIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }
}
