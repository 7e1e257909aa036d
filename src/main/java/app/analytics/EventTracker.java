/*
 * Combines the on/off switch and metrics session with sending a named event and its parameters.
 */
package app.analytics;

import java.util.Map;

import events.AnalyticsEvent;
import events.EventParams;

public interface EventTracker extends AnalyticsSwitch, MetricsSession {
    void trackEvent(AnalyticsEvent event, Map<EventParams, String> parameters);
}
