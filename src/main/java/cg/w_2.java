package cg;

/**
 * R8 name of the parser library's failure; parsimonious.ParseFailure, the one the library throws, extends it, so
 * that a catch of either name catches it; it is itself a parsing.ParseException, the name the filter grammar catches.
 */
public class w_2 extends parsing.ParseException {
    public w_2(String message) {
        super(message);
    }
}
