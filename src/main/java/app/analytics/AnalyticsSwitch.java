/*
 * Lets a tracker be switched on or off and report its provider.
 */
package app.analytics;

public interface AnalyticsSwitch {
    void disable();

    void enable();

    AnalyticsProvider getName();
}
