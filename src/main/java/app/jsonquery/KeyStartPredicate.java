/*
 * Delegates to QueryChars.isKeyAlpha, and QueryParser requires one or more such characters at the
 * start of every plain key.
 */
package app.jsonquery;

public final class KeyStartPredicate extends yi.i_2 implements xi.l {
    public static final KeyStartPredicate INSTANCE = new KeyStartPredicate();

    public KeyStartPredicate() {
        super(1, QueryChars.class, "isKeyAlpha", "isKeyAlpha(C)Z", 1);
    }

    @Override
    public final Object m(Object o) {
        return QueryChars.isKeyAlpha((Character) o);
    }
}
