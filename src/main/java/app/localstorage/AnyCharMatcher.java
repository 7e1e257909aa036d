/*
 * Accepts every character for Grammar's skippedChar; the getClass call makes a null argument throw
 * before true is returned.
 */
package app.localstorage;

public final class AnyCharMatcher extends kotlin.jvm.internal.Lambda implements xi.l {

    public static final AnyCharMatcher instance = new AnyCharMatcher();

    public AnyCharMatcher() {
        super(1);
    }

    @Override
    public final Object m(Object o) {
        ((Character) o).getClass();
        return true;
    }
}
