package lang;

import kotlin.jvm.functions.Function0;
import mi.n_2;

/** Invented name of kotlin.SynchronizedLazyImpl; the same as mi.n_2. */
public final class LazyValue<T> extends n_2<T> {
    public LazyValue(Function0<? extends T> initializer) {
        super(initializer);
    }
}
