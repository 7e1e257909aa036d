package cg;

/** R8 name of parsimonious.Choice as a declared type (the values of v.c). */
public interface u_2<T> extends b0_2<T> {
}
