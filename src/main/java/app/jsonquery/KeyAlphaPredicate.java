/*
 * Delegates to QueryChars.isKeyAlpha, and QueryParser joins it with KeyDigitPredicate to accept
 * the characters after a plain key's opening run.
 */
package app.jsonquery;

public final class KeyAlphaPredicate extends yi.i_2 implements xi.l {
    public static final KeyAlphaPredicate INSTANCE = new KeyAlphaPredicate();

    public KeyAlphaPredicate() {
        super(1, QueryChars.class, "isKeyAlpha", "isKeyAlpha(C)Z", 1);
    }

    @Override
    public final Object m(Object o) {
        return QueryChars.isKeyAlpha((Character) o);
    }
}
