package xi;

import kotlin.jvm.functions.Function2;

/** R8 name of kotlin.jvm.functions.Function2: p(a, b) is invoke(a, b). */
public interface p_2<P1, P2, R> extends Function2<P1, P2, R> {
    R p(P1 p1, P2 p2);

    @Override
    default R invoke(P1 p1, P2 p2) { return p(p1, p2); }
}
