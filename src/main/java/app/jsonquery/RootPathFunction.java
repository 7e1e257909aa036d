/*
 * Same forwarding to QueryParser.path as PathFunction. LogicRef uses it for each right-hand
 * operand after an operator, and the loop stops when it fails.
 */
package app.jsonquery;

import parsimonious.Context;

public final class RootPathFunction extends yi.i_2 implements xi.l {

    public RootPathFunction(QueryParser queryParser) {
        super(1, queryParser, QueryParser.class, "path", "path(Lcom/allevan/parsimonious/Context;)Lcom/allevan/core/json/JsonQuery;", 0);
    }

    @Override
    public final Object m(Object obj) {
        Context context = (Context) obj;
        return QueryParser.path((QueryParser) this.s, context);
    }
}
