/*
 * Builds a Query.Path2 from a path's segment list, head first, with the same logic as NewLogicPath
 * but serving pathExpr.
 */
package app.jsonquery;

import java.util.List;

public final class NewSegmentPath extends yi.i_2 implements xi.l {
    public static final NewSegmentPath INSTANCE = new NewSegmentPath();

    public NewSegmentPath() {
        super(1, Query.Path2.class, "<init>", "<init>(Ljava/util/List;)V", 0);
    }

    @Override
    public final Object m(Object o) {
        List list = (List) o;
        return new Query.Path2(list);
    }
}
