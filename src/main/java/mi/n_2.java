package mi;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** R8 name of kotlin.SynchronizedLazyImpl; hands on to the Lazy made by kotlin.LazyKt.lazy(initializer). */
public class n_2<T> implements Lazy<T> {
    private final Lazy<T> lazy;

    public n_2(Function0<? extends T> initializer) { this.lazy = LazyKt.lazy(initializer); }

    @Override
    public T getValue() { return lazy.getValue(); }

    @Override
    public boolean isInitialized() { return lazy.isInitialized(); }

    @Override
    public String toString() { return lazy.toString(); }
}
