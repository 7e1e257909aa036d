/*
 * Reports a tap on a top-bar button to an EventTracker as the "top_bar/button_tap" event,
 * attaching the item name only when one is set. Equality, hashing and the text form all depend on
 * itemName alone, so two events with the same name compare equal.
 */
package tabbar.events;

import androidx.activity.d_2;

import app.analytics.EventTracker;

import java.util.LinkedHashMap;
import java.util.Map;

import events.AnalyticsEvent;
import events.EventParams;
import events.EventParamsFactory;
import events.AnalyticsEvent2;

import yi.j_2;

public final class TopBarTapEvent implements AnalyticsEvent2 {

    public final String itemName;

    public TopBarTapEvent(String itemName) {
        this.itemName = itemName;
    }

    @Override
    public final void track(EventTracker provider) {
        j_2.e(provider, "provider");
        AnalyticsEvent event = new AnalyticsEvent("top_bar/button_tap");
        Map<EventParams, String> map = new LinkedHashMap<>();
        String name = this.itemName;
        // A null name adds no entry, so the map stays empty and the event is sent with no
        // parameters.
        if (name != null) {
            EventParams key = EventParamsFactory.itemName(EventParams.Companion);
            map.put(key, name);
        }
        provider.trackEvent(event, map);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof TopBarTapEvent)) {
            return false;
        }

        final TopBarTapEvent topBarTapEvent = (TopBarTapEvent) other;
        if (!j_2.a(this.itemName, topBarTapEvent.itemName)) {
            return false;
        }

        return true;
    }

    public final int hashCode() {
        String name = this.itemName;
        // A null name hashes to 0 instead of throwing.
        return name == null ? 0 : name.hashCode();
    }

    public final String toString() {
        return d_2.c(new StringBuilder("TopBarTapEvent(itemName="), this.itemName, ")");
    }
}
