package core;

import kotlin.jvm.functions.Function0;
import mi.n_2;

/** Invented name of kotlin.SynchronizedLazyImpl; the same as mi.n_2. */
public final class Lazy<T> extends n_2<T> {
    public Lazy(Function0<? extends T> initializer) {
        super(initializer);
    }
}
