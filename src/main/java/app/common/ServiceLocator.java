package app.common;

/**
 * Hands on what a resolver answered, typed as the caller expects.
 */
public final class ServiceLocator {
    private ServiceLocator() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T resolve(Object resolved) {
        return (T) resolved;
    }
}
