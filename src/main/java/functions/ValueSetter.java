package functions;

import kotlin.jvm.functions.Function1;

/** Invented name of kotlin.jvm.functions.Function1: set(p) is invoke(p). */
public interface ValueSetter<P, R> extends Function1<P, R> {
    R set(P p);

    @Override
    default R invoke(P p) { return set(p); }
}
