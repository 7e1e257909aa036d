/*
 * Builds a Query.Path2 from the list of logic expressions separated by '|' in a pipeline, with the
 * first expression at the head.
 */
package app.jsonquery;

import java.util.List;

public final class NewLogicPath extends yi.i_2 implements xi.l {
    public static final NewLogicPath INSTANCE = new NewLogicPath();

    public NewLogicPath() {
        super(1, Query.Path2.class, "<init>", "<init>(Ljava/util/List;)V", 0);
    }

    @Override
    public final Object m(Object o) {
        List list = (List) o;
        return new Query.Path2(list);
    }
}
