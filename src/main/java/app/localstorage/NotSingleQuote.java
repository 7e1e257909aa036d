/*
 * Accepts every character except a single quote; Grammar applies it to subscripts written in
 * single quotes, so those may contain '"'.
 */
package app.localstorage;

public final class NotSingleQuote extends kotlin.jvm.internal.Lambda implements xi.l {

    public static final NotSingleQuote instance = new NotSingleQuote();

    public NotSingleQuote() {
        super(1);
    }

    @Override
    public final Object m(Object o) {
        char s = ((Character) o).charValue();
        return s != '\'';
    }
}
