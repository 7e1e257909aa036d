/*
 * Analytics event recorded when a badge is tapped, carrying the badge id. track sends it under the
 * name "badges/badge_click" with a single parameter pairing the badge-id key to the id. Equality,
 * hash and string form depend only on badgeId, so two clicks on the same badge compare equal.
 */
package app.badges;

import com.google.android.gms.internal.measurement.q7_2;

import app.analytics.EventTracker;

import kotlin.Pair;

import events.AnalyticsEvent;
import events.AnalyticsEvent2;
import events.EventParams;
import events.EventParamsFactory;

import kotlin.jvm.internal.Intrinsics;

public final class BadgeClick implements AnalyticsEvent2 {
    public final String badgeId;

    public BadgeClick(String badgeId) {
        Intrinsics.checkNotNullParameter(badgeId, "badgeId");
        this.badgeId = badgeId;
    }

    @Override
    public final void track(EventTracker provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        AnalyticsEvent event = new AnalyticsEvent("badges/badge_click");
        EventParams params = EventParamsFactory.badgeIdKey(EventParams.Companion);
        // The parameter map holds one entry, from the factory's badge-id key to this badge's id.
        provider.trackEvent(event, q7_2.v(new Pair(params, badgeId)));
    }

    /**
     * Matches only another BadgeClick with an equal badgeId, keeping it consistent with hashCode.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BadgeClick)) {
            return false;
        }
        BadgeClick badgeClick = (BadgeClick) other;
        if (!Intrinsics.areEqual(badgeId, badgeClick.badgeId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return badgeId.hashCode();
    }

    @Override
    public final String toString() {
        // Produces text of the form BadgeClick(badgeId=<id>).
        return androidx.activity.d_2.c(new StringBuilder("BadgeClick(badgeId="), badgeId, ")");
    }
}
