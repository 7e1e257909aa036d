/*
 * Turns the pipeline parsed between '[' and ']' into a Query.Filter node, and QueryParser maps
 * filter results through INSTANCE.
 */
package app.jsonquery;

public final class NewFilter extends yi.i_2 implements xi.l {
    public static final NewFilter INSTANCE = new NewFilter();

    public NewFilter() {
        super(1, Query.Filter.class, "<init>", "<init>(Lcom/allevan/core/json/JsonQuery;)V", 0);
    }

    @Override
    public final Object m(Object o) {
        Query query = (Query) o;
        return new Query.Filter(query);
    }
}
