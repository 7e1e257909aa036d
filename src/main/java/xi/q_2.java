package xi;

import kotlin.jvm.functions.Function3;

/** R8 name of kotlin.jvm.functions.Function3: g(a, b, c) is invoke(a, b, c). */
public interface q_2<P1, P2, P3, R> extends Function3<P1, P2, P3, R> {
    R g(P1 p1, P2 p2, P3 p3);

    @Override
    default R invoke(P1 p1, P2 p2, P3 p3) { return g(p1, p2, p3); }
}
