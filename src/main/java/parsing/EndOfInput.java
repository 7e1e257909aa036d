package parsing;

/** Holder of parsimonious.EndOfInput under the name the filter grammar uses. */
public final class EndOfInput {
    private EndOfInput() {}

    public static final parsimonious.EndOfInput INSTANCE = parsimonious.EndOfInput.INSTANCE;
}
