package parsing;

/** A repetition's parser (parsimonious.Repetitions) as the filter grammar declares it. */
public interface RepeatParser<T> extends Parser<T> {
}
