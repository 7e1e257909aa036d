package conditions.parser;

import ol.f0_2;

import xi.l;
import yi.i_2;

/**
 * Same character test as WhitespaceCheck; backs ConditionGrammar.whitespaceSkipper.
 */
public final class WhitespaceSkipper extends i_2 implements l {

    public static final WhitespaceSkipper INSTANCE;

    public WhitespaceSkipper() {
        super(1, nl.a_2.class, "isWhitespace", "isWhitespace(C)Z", 1);
    }

    @Override
    public Object m(final Object o) {
        return f0_2.e((char)o);
    }

    static {
        INSTANCE = new WhitespaceSkipper();
    }
}
