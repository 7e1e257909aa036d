package cg;

/** R8 name of parsimonious.Parser, the type of the values that the cg.* calls give. */
public interface b0_2<T> extends parsimonious.Parser<T> {
}
