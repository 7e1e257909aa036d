package xi;

import kotlin.jvm.functions.Function1;

/** R8 name of kotlin.jvm.functions.Function1: m(p) is invoke(p). */
public interface l<P, R> extends Function1<P, R> {
    R m(P p);

    @Override
    default R invoke(P p) { return m(p); }
}
