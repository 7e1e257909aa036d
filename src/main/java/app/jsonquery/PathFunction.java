/*
 * Function object that forwards a Context to QueryParser.path. LogicRef uses it to parse the first
 * operand before looking for operators, and a failure there propagates.
 */
package app.jsonquery;

import parsimonious.Context;

public final class PathFunction extends yi.i_2 implements xi.l {

    public PathFunction(QueryParser queryParser) {
        super(1, queryParser, QueryParser.class, "path", "path(Lcom/allevan/parsimonious/Context;)Lcom/allevan/core/json/JsonQuery;", 0);
    }

    @Override
    public final Object m(Object obj) {
        Context context = (Context) obj;
        return QueryParser.path((QueryParser) this.s, context);
    }
}
