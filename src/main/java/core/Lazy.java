package core;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Invented name of kotlin.SynchronizedLazyImpl; hands on to the Lazy made by kotlin.LazyKt.lazy(initializer). */
public final class Lazy<T> implements kotlin.Lazy<T> {
    private final kotlin.Lazy<T> lazy;

    public Lazy(Function0<? extends T> initializer) { this.lazy = LazyKt.lazy(initializer); }

    @Override
    public T getValue() { return lazy.getValue(); }

    @Override
    public boolean isInitialized() { return lazy.isInitialized(); }

    @Override
    public String toString() { return lazy.toString(); }
}
