/*
 * Accepts ASCII letters, '_' and '-', testing code ranges with exclusive upper bounds ('{' follows
 * 'z', '[' follows 'Z'). Digits fail, so '7' gives false while '-' gives true.
 */
package app.localstorage;

public final class IdentifierCharPredicate extends yi.i_2 implements xi.l {

    public static final IdentifierCharPredicate instance = new IdentifierCharPredicate();

    public IdentifierCharPredicate() {
        super(1, CharPredicates.class, "isAlpha", "isAlpha(C)Z", 1);
    }

    @Override
    public final Object m(Object o) {
        char p0s = ((Character) o).charValue();
        boolean letterOrUnderscore;
        if (('a' <= p0s && p0s < '{') || ('A' <= p0s && p0s < '[')) {
            letterOrUnderscore = true;
        } else {
            letterOrUnderscore = p0s == '_';
        }

        return letterOrUnderscore || p0s == '-';
    }
}
