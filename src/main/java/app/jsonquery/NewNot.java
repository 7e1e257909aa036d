/*
 * Wraps the path that follows '!' in a Query.Not node, so nested bangs give nested Not nodes
 * through QueryParser's recursion.
 */
package app.jsonquery;

public final class NewNot extends yi.i_2 implements xi.l {
    public static final NewNot INSTANCE = new NewNot();

    public NewNot() {
        super(1, Query.Not.class, "<init>", "<init>(Lcom/allevan/core/json/JsonQuery;)V", 0);
    }

    @Override
    public final Object m(Object o) {
        Query query = (Query) o;
        return new Query.Not(query);
    }
}
