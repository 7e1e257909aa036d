/*
 * Analytics event for a tap on a map point: the constructor keeps the tapped item's name and id
 * and the screen name, rejecting null for each, and track sends them to an EventTracker as a
 * parameter map under the event name "geo_map/point_tap".
 */
package geomap.ui;

import app.analytics.EventTracker;

import events.AnalyticsEvent;
import events.EventParams;
import events.EventParamsFactory;
import events.AnalyticsEvent2;

import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import ni.e0_2;

import app.screens.ScreenEventParams;

public final class GeoMapTapEvent implements AnalyticsEvent2 {

    public final String itemName;
    public final String itemId;
    public final String screenName;

    public GeoMapTapEvent(String itemName, String itemId, String screenName) {
        Intrinsics.checkNotNullParameter(itemName, "itemName");
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        Intrinsics.checkNotNullParameter(screenName, "screenName");

        this.itemName = itemName;
        this.itemId = itemId;
        this.screenName = screenName;
    }

    @Override
    public final void track(EventTracker provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");

        // Each pair binds a parameter key built from EventParams.Companion to one stored string;
        // e0_2.K turns the three pairs into the Map sent with the event.
        Pair<EventParams, String>[] pairs = new Pair[] {
                new Pair<>(EventParamsFactory.itemName(EventParams.Companion), this.itemName),
                new Pair<>(EventParamsFactory.itemId(EventParams.Companion), this.itemId),
                new Pair<>(ScreenEventParams.screenName(EventParams.Companion), this.screenName),
        };
        Map map = e0_2.K(pairs);

        Intrinsics.checkNotNullParameter(AnalyticsEvent.Companion, "<this>");
        provider.trackEvent(new AnalyticsEvent("geo_map/point_tap"), map);
    }
}
