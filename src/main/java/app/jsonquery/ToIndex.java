/*
 * Parses the matched index text, such as "-3", with Integer.parseInt into a Query.Index.
 */
package app.jsonquery;

public final class ToIndex extends kotlin.jvm.internal.Lambda implements xi.l {
    public static final ToIndex INSTANCE = new ToIndex();

    public ToIndex() {
        super(1);
    }

    @Override
    public final Object m(Object o) {
        String s = (String) o;
        // A digit run beyond int range makes parseInt throw NumberFormatException.
        return new Query.Index(Integer.parseInt(s));
    }
}
