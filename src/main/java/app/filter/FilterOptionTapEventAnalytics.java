/*
 * An analytics event for tapping a filter option, carrying the option label, filter label and
 * filter id. The parameter map is built once in the constructor and sent unchanged on every track
 * call under the event name filter_select. equals, hashCode and toString cover the three labels
 * plus screenName.
 */
package app.filter;

import app.analytics.EventTracker;
import events.AnalyticsEvent;
import events.AnalyticsEvent2;
import events.EventParams;
import events.EventParamsFactory;

import java.util.LinkedHashMap;

import kotlin.Pair;

import ni.e0_2;

import kotlin.jvm.internal.Intrinsics;

public final class FilterOptionTapEventAnalytics implements AnalyticsEvent2 {

    public final String optionLabel;

    public final String filterLabel;

    /**
     * All three label fields must be non-null; the constructor rejects null for each.
     */
    public final String filterId;

    /**
     * Fixed at null; still part of equals, hashCode and toString.
     */
    public final String screenName = null;

    /**
     * Insertion order is option label, filter label, then filter id.
     */
    public final LinkedHashMap params;

    public FilterOptionTapEventAnalytics(String optionLabel, String filterLabel, String filterId) {
        Intrinsics.checkNotNullParameter(optionLabel, "optionLabel");
        Intrinsics.checkNotNullParameter(filterLabel, "filterLabel");
        Intrinsics.checkNotNullParameter(filterId, "filterId");
        this.optionLabel = optionLabel;
        this.filterLabel = filterLabel;
        this.filterId = filterId;
        // The map keys come from EventParamsFactory, and each value is the matching constructor
        // argument.
        this.params = e0_2.linkedMapOf(new Pair[]{new Pair(EventParamsFactory.getOptionLabel(EventParams.Companion), optionLabel), new Pair(EventParamsFactory.getFilterLabel(EventParams.Companion), filterLabel), new Pair(EventParamsFactory.getFilterId(EventParams.Companion), filterId)});
    }

    @Override
    public final void track(EventTracker provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        // Each call sends a new AnalyticsEvent with the same name and the same map instance.
        provider.trackEvent(new AnalyticsEvent("filter_select"), this.params);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FilterOptionTapEventAnalytics)) {
            return false;
        }
        FilterOptionTapEventAnalytics other = (FilterOptionTapEventAnalytics) obj;
        if (!Intrinsics.areEqual((Object) this.optionLabel, (Object) other.optionLabel)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.filterLabel, (Object) other.filterLabel)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.filterId, (Object) other.filterId)) {
            return false;
        }
        // With screenName null on both sides this check always passes.
        if (!Intrinsics.areEqual((Object) this.screenName, (Object) other.screenName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String screenName = this.screenName;
        int screenNameHash = 0;
        // Folds optionLabel, filterLabel and filterId in that order with a factor of 31.
        int labelsHash = androidx.activity.d_2.a(this.filterId, androidx.activity.d_2.a(this.filterLabel, this.optionLabel.hashCode() * 31, 31), 31);
        if (screenName != null) {
            screenNameHash = screenName.hashCode();
        }
        // The screenName term is 0 whenever screenName is null, which this class always leaves it.
        return labelsHash + screenNameHash;
    }

    @Override
    public final String toString() {
        String optionLabel = this.optionLabel;
        String filterLabel = this.filterLabel;
        String filterId = this.filterId;
        String screenName = this.screenName;
        return "FilterOptionTapEventAnalytics(optionLabel=" + optionLabel + ", filterLabel=" + filterLabel + ", filterId=" + filterId + ", screenName=" + screenName + ")";
    }
}
