package parsing;

/** A choice's parser (parsimonious.Choice) as the filter grammar declares it. */
public interface ChoiceParser<T> extends Parser<T> {
}
