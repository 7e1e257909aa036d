package text;

import kotlin.text.StringsKt;

/**
 * Name of the Kotlin standard library's internal screening pattern for float text (ScreenFloatValueRegEx), which
 * is not accessible: matches is whether toFloatOrNull reads the text as a float.
 */
public final class FloatMatcher {
    public static final FloatMatcher INSTANCE = new FloatMatcher();

    private FloatMatcher() {}

    public boolean matches(String text) {
        return StringsKt.toFloatOrNull(text) != null;
    }
}
