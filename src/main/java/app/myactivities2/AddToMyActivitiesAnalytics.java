/*
 * Analytics event for adding an item to my activities. It holds a screen name, item id and item
 * name; track sends them to one provider as event "my_activities/add" with a three-entry parameter
 * map. equals, hashCode and toString compare, hash and print exactly those three fields.
 */
package app.myactivities2;

import app.analytics.EventTracker;
import events.AnalyticsEvent;
import events.AnalyticsEvent2;
import events.EventParams;
import events.EventParamsFactory;
import app.screens.ScreenEventParams;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AddToMyActivitiesAnalytics implements AnalyticsEvent2 {
    public final String screenName;
    public final long itemId;
    public final String itemName;

    /**
     * itemId comes first here although it is the second field; a null screenName or itemName
     * throws before any field is set.
     */
    public AddToMyActivitiesAnalytics(long itemId, String screenName, String itemName) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        Intrinsics.checkNotNullParameter(itemName, "itemName");
        this.screenName = screenName;
        this.itemId = itemId;
        this.itemName = itemName;
    }

    @Override
    public final void track(EventTracker provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        Pair[] pairs = new Pair[3];

        EventParams.Companion companion = EventParams.Companion;
        EventParams screenKey = ScreenEventParams.screenName(companion);
        pairs[0] = new Pair<>(screenKey, this.screenName);
        EventParams itemIdKey = EventParamsFactory.itemId(companion);
        // The id is sent as decimal text, e.g. 42 becomes "42" and -5 becomes "-5".
        String value = String.valueOf(this.itemId);
        pairs[1] = new Pair<>(itemIdKey, value);
        EventParams itemNameKey = EventParamsFactory.itemName(companion);
        pairs[2] = new Pair<>(itemNameKey, this.itemName);

        Map map = MapsKt.mapOf(pairs);

        // Only throws if AnalyticsEvent.Companion is null; it changes nothing else.
        Intrinsics.checkNotNullParameter(AnalyticsEvent.Companion, "<this>");
        provider.trackEvent(new AnalyticsEvent("my_activities/add"), map);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AddToMyActivitiesAnalytics)) return false;
        AddToMyActivitiesAnalytics that = (AddToMyActivitiesAnalytics) other;
        String otherScreen = that.screenName;
        // areEqual compares with equals and treats two nulls as equal.
        if (!Intrinsics.areEqual(this.screenName, otherScreen)) return false;
        if (this.itemId != that.itemId) return false;
        if (!Intrinsics.areEqual(this.itemName, that.itemName)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines as (screen*31 + Long.hashCode(itemId))*31 + name, wrapping on int overflow;
        // with screen hash 1, itemId 7 and name hash 2 this gives (31+7)*31+2 = 1180.
        int result = this.screenName.hashCode() * 31;
        result = (Long.hashCode(this.itemId) + result) * 31;
        return this.itemName.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "AddToMyActivitiesAnalytics(screenName=" + this.screenName + ", itemId=" + this.itemId + ", itemName=" + this.itemName + ")";
    }
}
