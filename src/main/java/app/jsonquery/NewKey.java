/*
 * Builds a Query.Key from the text matched by either a quoted string or a plain key in
 * QueryParser.
 */
package app.jsonquery;

public final class NewKey extends yi.i_2 implements xi.l {
    public static final NewKey INSTANCE = new NewKey();

    public NewKey() {
        super(1, Query.Key.class, "<init>", "<init>(Ljava/lang/String;)V", 0);
    }

    @Override
    public final Object m(Object o) {
        String s = (String) o;
        return new Query.Key(s);
    }
}
