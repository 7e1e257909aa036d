package functions;

import kotlin.jvm.functions.Function3;

/** Invented name of kotlin.jvm.functions.Function3: combine(a, b, c) is invoke(a, b, c). */
public interface ValueCombiner<P1, P2, P3, R> extends Function3<P1, P2, P3, R> {
    R combine(P1 p1, P2 p2, P3 p3);

    @Override
    default R invoke(P1 p1, P2 p2, P3 p3) { return combine(p1, p2, p3); }
}
