package cg;

/** R8 name of parsimonious.Rule as a declared type (the values of c.d_2.e, c.j_2.*, y_2.k). */
public interface i_2<T> extends b0_2<T> {
}
