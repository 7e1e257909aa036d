package app.analytics;

/** A tracker told when the app's visible session starts and stops; by default it does nothing then. */
public interface MetricsSession {
    default void start() {}

    default void stop() {}
}
