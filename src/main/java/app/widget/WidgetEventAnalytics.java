/*
 * Holds an analytics event name and its parameter map as an immutable value, and hands both to an
 * event tracker when registered. Instances compare, hash and print by both fields. The static copy
 * builds a new instance from a source, a replacement map and a bit mask. The constructor runs no
 * null checks; the checks happen in copy and register.
 */
package app.widget;

import java.util.HashMap;
import java.util.Map;

import app.analytics.EventTracker;

import events.AnalyticsEvent;
import events.AnalyticsEvent2;
import events.EventParams;

import runtime.Intrinsics;

public final class WidgetEventAnalytics implements AnalyticsEvent2 {
    public final AnalyticsEvent eventName;
    public final Map<EventParams, String> analytics;

    public WidgetEventAnalytics(AnalyticsEvent eventName, Map<EventParams, String> analytics) {
        this.eventName = eventName;
        this.analytics = analytics;
    }

    // The event name always comes from the source, as no replacement is passed; bit 2 keeps its
    // analytics instead of the given map.
    public static WidgetEventAnalytics copy(WidgetEventAnalytics source, HashMap map, int mask) {
        Map newAnalytics = map;
        AnalyticsEvent newEventName = source.eventName;
        // Worked example: mask 3 keeps both source fields, so the map argument is ignored and the
        // result equals the source.
        if ((mask & 2) != 0) {
            newAnalytics = source.analytics;
        }
        Intrinsics.checkParameter(newEventName, "eventName");
        Intrinsics.checkParameter(newAnalytics, "analytics");
        return new WidgetEventAnalytics(newEventName, newAnalytics);
    }

    @Override
    public final void track(EventTracker provider) {
        // Only the provider is checked here; the stored event name and map are forwarded to
        // trackEvent unchanged.
        Intrinsics.checkParameter(provider, "provider");
        provider.trackEvent(eventName, analytics);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WidgetEventAnalytics)) {
            return false;
        }
        WidgetEventAnalytics other = (WidgetEventAnalytics) o;
        AnalyticsEvent otherEventName = other.eventName;
        if (!Intrinsics.areEqual(eventName, otherEventName)) {
            return false;
        }
        if (!Intrinsics.areEqual(analytics, other.analytics)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the two field hashes as eventName*31 + analytics, so objects that are equal in
        // equals also share a hash code.
        int result = eventName.hashCode() * 31;
        return analytics.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "WidgetEventAnalytics(eventName=" + eventName + ", analytics=" + analytics + ")";
    }
}
