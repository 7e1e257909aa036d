package app.jsonquery;

/**
 * Wraps the path that follows '!' in a Not node.
 */
public final class NewNot extends kotlin.jvm.internal.FunctionReferenceImpl implements xi.l {
    public static final NewNot INSTANCE = new NewNot();

    public NewNot() {
        super(1, JsonQuery.Not.class, "<init>", "<init>(Lcom/allevan/core/json/JsonQuery;)V", 0);
    }

    @Override
    public final Object m(Object o) {
        JsonQuery query = (JsonQuery) o;
        return new JsonQuery.Not(query);
    }
}
