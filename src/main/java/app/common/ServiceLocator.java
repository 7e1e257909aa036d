package app.common;

/**
 * Hands on what a resolver answered, typed as the caller expects; compares two times.
 */
public final class ServiceLocator {
    private ServiceLocator() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T resolve(Object resolved) {
        return (T) resolved;
    }

    /** Whether [first] is at or after [second]. */
    public static boolean isNotBefore(java.time.ZonedDateTime first, java.time.ZonedDateTime second) {
        return !first.isBefore(second);
    }

    /** Whether [first] is at or before [second]. */
    public static boolean isNotAfter(java.time.ZonedDateTime first, java.time.ZonedDateTime second) {
        return !first.isAfter(second);
    }
}
