package cg;

/**
 * R8 name of the parser library's failure; parsimonious.ParseFailure, the one the library throws, extends it, so
 * that a catch of either name catches it.
 */
public class w_2 extends RuntimeException {
    public w_2(String message) {
        super(message);
    }
}
