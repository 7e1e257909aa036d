/*
 * Character predicate for the digits of an array index, used by QueryParser's index rule.
 */
package app.jsonquery;

public final class IndexDigitPredicate extends yi.i_2 implements xi.l {
    public static final IndexDigitPredicate INSTANCE = new IndexDigitPredicate();

    public IndexDigitPredicate() {
        super(1, QueryChars.class, "isNumeric", "isNumeric(C)Z", 1);
    }

    @Override
    public final Object m(Object o) {
        char charValue = (Character) o;
        // ':' follows '9' in ASCII, so this accepts exactly '0' to '9': '7' passes and ':' fails.
        return '0' <= charValue && charValue < ':';
    }
}
