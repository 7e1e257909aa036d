package app.jsonquery;

/**
 * Wraps the pipeline inside '[' and ']' in a Filter node.
 */
public final class NewFilter extends kotlin.jvm.internal.FunctionReferenceImpl implements xi.l {
    public static final NewFilter INSTANCE = new NewFilter();

    public NewFilter() {
        super(1, JsonQuery.Filter.class, "<init>", "<init>(Lcom/allevan/core/json/JsonQuery;)V", 0);
    }

    @Override
    public final Object m(Object o) {
        JsonQuery query = (JsonQuery) o;
        return new JsonQuery.Filter(query);
    }
}
