package ol;

import kotlin.text.CharsKt;

/** R8-merged class; carries only kotlin.text.CharsKt.isWhitespace. */
public final class f0_2 {
    private f0_2() {}

    /** isWhitespace */
    public static boolean e(char c) { return CharsKt.isWhitespace(c); }
}
