package parsing;

/** parsimonious.Context under the name the filter grammar casts its context to (parse and transact are the Context's). */
public class ParsingScope extends parsimonious.Context {
    public ParsingScope(String input) {
        super(input);
    }
}
