/*
 * Sends app events to Firebase Analytics. The constructor takes the firebase provider and
 * registers Firebase parameter names on the shared screen and item EventParams. trackEvent maps
 * the event and each parameter to this provider's names, cleans them with formatName, adds the
 * current content's group id and posts a Bundle to the FirebaseAnalytics client. enable and
 * disable set the local flag and pass the same Boolean to that client, and trackEvent drops every
 * event while the flag is false.
 */
package app.analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.f1_2;
import com.google.android.gms.internal.measurement.l1_2;
import com.google.android.gms.internal.measurement.w0_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.allevan.core.content.manager.Content;

import java.util.Map;
import java.util.regex.Pattern;

import content.ContentRepository;

import events.AnalyticsEvent;
import events.EventParams;
import events.EventParamsFactory;

import mi.n_2;

import nl.u_2;

import app.screens.ScreenEventParams;

import yi.j_2;

public final class FirebaseTracker implements EventTracker {
    public static final class FirebaseTrackerCompanion {
    }

    public static final FirebaseTrackerCompanion Companion = new FirebaseTrackerCompanion();
    public final ContentRepository contentManager;
    public final AnalyticsProvider firebaseProvider;
    /**
     * Built around FirebaseAnalyticsLazyInit; each getValue() result is cast to FirebaseAnalytics.
     */
    public final n_2 analyticsLazy;
    /**
     * Starts false, so nothing is sent until enable() runs, for example through
     * FirebaseConsentAdapter.setEnabled(true).
     */
    public boolean enabled;

    public FirebaseTracker(ContentRepository contentRepository) {
        j_2.e(contentRepository, "contentManager");
        this.contentManager = contentRepository;
        this.firebaseProvider = (AnalyticsProvider)FirebaseProviders.firebaseProvider.getValue();
        this.analyticsLazy = new n_2<>(FirebaseAnalyticsLazyInit.INSTANCE);
        AnalyticsProvider provider = this.firebaseProvider;
        ((EventParams)ScreenEventParams.screenClass.getValue()).setName(provider, "screen_class");
        ScreenEventParams.screenName(EventParams.Companion).setName(provider, "screen_name");
        EventParamsFactory.itemId(EventParams.Companion).setName(provider, "item_id");
        EventParamsFactory.itemName(EventParams.Companion).setName(provider, "item_name");
        EventParamsFactory.itemCategory(EventParams.Companion).setName(provider, "item_category");
    }

    @Override  // app.analytics.AnalyticsSwitch
    public AnalyticsProvider getName() {
        return this.firebaseProvider;
    }

    // Keeps the first 40 characters and replaces anything but letters, digits and underscores.
    public static String formatName(String name) {
        String truncated = u_2.r1(40, name);
        Pattern pattern = Pattern.compile("[^a-zA-Z0-9_]");
        j_2.d(pattern, "compile(pattern)");
        // Each character other than an ASCII letter, digit or underscore becomes its own
        // underscore, so "Add to cart!" becomes "Add_to_cart_".
        String formatted = pattern.matcher(truncated).replaceAll("_");
        j_2.d(formatted, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
        return formatted;
    }

    @Override  // app.analytics.AnalyticsSwitch
    public void disable() {
        this.enabled = false;
        FirebaseAnalytics analytics = (FirebaseAnalytics)this.analyticsLazy.getValue();
        l1_2 client = analytics.a;
        // The flag is cleared first, so trackEvent returns early from then on, whatever the client
        // does with Boolean.FALSE.
        client.b(new w0_2(client, Boolean.FALSE, 1));
    }

    @Override  // app.analytics.AnalyticsSwitch
    public void enable() {
        this.enabled = true;
        FirebaseAnalytics analytics = (FirebaseAnalytics)this.analyticsLazy.getValue();
        l1_2 client = analytics.a;
        client.b(new w0_2(client, Boolean.TRUE, 1));
    }

    @Override  // app.analytics.EventTracker
    public void trackEvent(AnalyticsEvent event, Map<EventParams, String> parameters) {
        j_2.e(event, "event");
        j_2.e(parameters, "parameters");
        if(!this.enabled) {
            return;
        }
        AnalyticsProvider provider = this.firebaseProvider;
        String eventName = event.nameFor(provider);
        // An event with no name for this provider is not sent to Firebase at all.
        if(eventName != null) {
            String formattedEventName = FirebaseTracker.formatName(eventName);
            Bundle bundle = new Bundle();
            Content content = this.contentManager.getCurrentContent();
            // group_id is added only when there is current content and it has a group id;
            // otherwise the bundle holds just the parameters.
            if(content != null) {
                String groupId = content.groupId;
                if(groupId != null) {
                    bundle.putString("group_id", groupId);
                }
            }
            for(Map.Entry<EventParams, String> entry: parameters.entrySet()) {
                // Entries for which nl.n_2.G0 returns true are left out. The rest go in under
                // their formatted provider name, with the value passed through u_2.r1(100, ...).
                if(!nl.n_2.G0(entry.getValue())) {
                    String paramName = entry.getKey().nameFor(provider);
                    bundle.putString(paramName == null ? null : FirebaseTracker.formatName(paramName), u_2.r1(100, entry.getValue()));
                }
            }
            l1_2 client = ((FirebaseAnalytics)this.analyticsLazy.getValue()).a;
            client.b(new f1_2(client, null, formattedEventName, bundle, false));
        }
    }
}
