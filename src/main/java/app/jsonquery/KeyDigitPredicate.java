/*
 * Digit predicate for the body of a plain key, with the same logic as IndexDigitPredicate.
 */
package app.jsonquery;

public final class KeyDigitPredicate extends yi.i_2 implements xi.l {
    public static final KeyDigitPredicate INSTANCE = new KeyDigitPredicate();

    public KeyDigitPredicate() {
        super(1, QueryChars.class, "isNumeric", "isNumeric(C)Z", 1);
    }

    @Override
    public final Object m(Object o) {
        char charValue = (Character) o;
        // The range '0' up to ':' exclusive covers the ten ASCII digits.
        return '0' <= charValue && charValue < ':';
    }
}
