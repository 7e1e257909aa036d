package parsing;

/** parsimonious.Parser under the name the filter grammar declares. */
public interface Parser<T> extends parsimonious.Parser<T> {
}
