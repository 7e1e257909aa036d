package app.jsonquery;

/**
 * Makes a Key from the text of a quoted or plain key.
 */
public final class NewKey extends kotlin.jvm.internal.FunctionReferenceImpl implements xi.l {
    public static final NewKey INSTANCE = new NewKey();

    public NewKey() {
        super(1, JsonQuery.Key.class, "<init>", "<init>(Ljava/lang/String;)V", 0);
    }

    @Override
    public final Object m(Object o) {
        String s = (String) o;
        return new JsonQuery.Key(s);
    }
}
