/*
 * Resolves a binding through the resolver on the first getValue call and returns that same result
 * afterwards, as a Kotlin Lazy. Both accessors lock the instance, so threads that race on the
 * first call still resolve only once.
 */
package resolution;

import kotlin.Lazy;
import kotlin.reflect.KClass;
import registration.Parameters;

/**
 * A binding looked up on first use and kept after that.
 */
public final class ProviderOf<T> implements Lazy<T> {
    private final KClass<T> type;
    private final DependencyResolver resolver;
    private final Object qualifier;
    private T value;
    /**
     * Kept apart from value so that a null result also counts as resolved and is not looked up
     * again.
     */
    private boolean initialized;

    public ProviderOf(KClass<T> type, DependencyResolver resolver, Object qualifier) {
        this.type = type;
        this.resolver = resolver;
        this.qualifier = qualifier;
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized T getValue() {
        if (!initialized) {
            // If resolve throws, initialized stays false and the next call tries again.
            value = (T) resolver.resolve(type, qualifier, new Parameters());
            initialized = true;
        }
        return value;
    }

    @Override
    public synchronized boolean isInitialized() {
        return initialized;
    }
}
