package cg;

import parsimonious.EndOfInput;

/** R8 name of the holder of parsimonious.EndOfInput: a is the end-of-input parser. */
public final class o {
    private o() {}

    public static final EndOfInput a = EndOfInput.INSTANCE;
}
