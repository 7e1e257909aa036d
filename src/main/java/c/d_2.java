package c;

import cg.i_2;
import parsimonious.Chars;

/** R8 name of parsimonious.Chars as the owner of literal: e is literal. */
public final class d_2 {
    private d_2() {}

    public static i_2<String> e(String text) {
        return Chars.literal(text)::m;
    }
}
