package cg;

import kotlin.jvm.functions.Function1;

/** R8 name of parsimonious.Except: the parser's value unless the first parser (a keyword) matches all of it. */
public class p_2<T> extends parsimonious.Except<T> {
    public p_2(Function1<? super parsimonious.Context, ?> excluded, Function1<? super parsimonious.Context, ? extends T> parser) {
        super(excluded, parser);
    }
}
