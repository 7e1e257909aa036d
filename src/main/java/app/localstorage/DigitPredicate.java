/*
 * Accepts only the ASCII digits '0' to '9', since ':' follows '9'; Grammar pairs it with
 * IdentifierCharPredicate for key characters.
 */
package app.localstorage;

public final class DigitPredicate extends yi.i_2 implements xi.l {

    public static final DigitPredicate instance = new DigitPredicate();

    public DigitPredicate() {
        super(1, CharPredicates.class, "isNumeric", "isNumeric(C)Z", 1);
    }

    @Override
    public final Object m(Object o) {
        char s = ((Character) o).charValue();
        return '0' <= s && s < ':';
    }
}
