package parsing;

/** The parser library's failure under the name the filter grammar catches; parsimonious.ParseFailure is one (through cg.w_2). */
public class ParseException extends RuntimeException {
    public ParseException(String message) {
        super(message);
    }
}
