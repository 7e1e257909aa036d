package cg;

import kotlin.jvm.functions.Function1;

/** A second R8 name of parsimonious.Repeat. */
public class l<T> extends parsimonious.Repeat<T> {
    public l(int min, int max, Function1<? super parsimonious.Context, ? extends T> parser) {
        super(min, max, parser);
    }
}
