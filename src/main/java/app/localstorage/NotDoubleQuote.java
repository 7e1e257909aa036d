/*
 * Accepts every character except '"'; Grammar applies it to subscripts written in double quotes,
 * so those may contain a single quote.
 */
package app.localstorage;

public final class NotDoubleQuote extends kotlin.jvm.internal.Lambda implements xi.l {

    public static final NotDoubleQuote instance = new NotDoubleQuote();

    public NotDoubleQuote() {
        super(1);
    }

    @Override
    public final Object m(Object o) {
        char s = ((Character) o).charValue();
        return s != '"';
    }
}
