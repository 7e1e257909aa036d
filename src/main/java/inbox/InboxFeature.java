/*
 * Defines the inbox navigation feature under a fixed key. decodeParams turns feature JSON into
 * InboxData using the JSON engine from the current app container. The other methods take that
 * InboxData as an untyped params object. They build either a redirection hash from the key and the
 * analytics name, or an InboxFragment whose layout data copies the styling fields and carries the
 * same hash. Both cast without checking, so callers must pass what decodeParams returned.
 */
package inbox;

import androidx.fragment.app.Fragment;

import app.common.ServiceLocator;

import kotlin.Unit;

import com.google.android.gms.internal.measurement.q7_2;
import com.allevan.interfacekit.color.DefaultColors;
import com.allevan.interfacekit.inbox.InboxData;
import com.allevan.interfacekit.inbox.InboxLayoutData;
import com.allevan.interfacekit.navigation.feature.info.FeatureKey;
import com.allevan.interfacekit.navigation.layout.RedirectionHash;
import com.allevan.interfacekit.topbar.TopBarData;

import config.FeatureJson;

import di.AppContainer;

import kotlinx.serialization.SerializationException;

import kotlinx.serialization.json.Json;

import feature.Feature;

import inbox.ui.InboxFragment;

import java.util.Arrays;

import kotlinx.serialization.json.JsonElement;

import logging.Logger;

import registration.Parameters;

import runtime.Intrinsics;
import runtime.Reflection;

public final class InboxFeature extends Feature {

    public static final Companion Companion;

    /**
     * Shared by all instances and by InboxModule's registration; the constructor copies it into
     * featureKey.
     */
    public static final FeatureKey FEATURE_KEY;

    public final FeatureKey featureKey;

    static {
        Companion = new Companion();
        FEATURE_KEY = new FeatureKey("InterfaceKit.Inbox");
    }

    public InboxFeature() {
        this.featureKey = FEATURE_KEY;
    }

    @Override // feature.Feature
    public final FeatureKey getFeatureKey() {
        return this.featureKey;
    }

    @Override // feature.Feature
    public final RedirectionHash getRedirectionHash(Object params) {
        Intrinsics.checkNotNullParameter(params, "params");

        InboxData inboxData = (InboxData) params;
        // The hash depends only on the fixed key and analytics.name, so inbox screens sharing an
        // analytics name give it the same inputs.
        return new RedirectionHash(this.featureKey, inboxData.analytics.name);
    }

    @Override // feature.Feature
    public final Fragment createFragment(Object params) throws NoSuchMethodException {
        Intrinsics.checkNotNullParameter(params, "params");

        InboxData inboxData = (InboxData) params;
        Object fragmentCompanion = InboxFragment.Companion;

        DefaultColors.StatusBar.Style statusBarStyle = inboxData.statusBarStyle;

        TopBarData topBarData = inboxData.topBar;

        String notificationCell = inboxData.notificationCell;

        String backgroundImage = inboxData.backgroundImage;

        String activityIndicatorColor = inboxData.activityIndicatorColor;

        // The hash is built exactly as in createRedirectionHash, so navigation and the fragment's
        // layout data agree for the same params.
        return new InboxFragment(
            new InboxLayoutData(
                statusBarStyle,
                topBarData,
                notificationCell,
                backgroundImage,
                activityIndicatorColor,
                inboxData.source,
                inboxData.emptyImage,
                inboxData.timeZone,
                inboxData.analytics,
                new RedirectionHash(this.featureKey, inboxData.analytics.name)
            )
        );
    }

    @Override // feature.Feature
    public final Object decodeParams(JsonElement jsonElement) {
        Intrinsics.checkNotNullParameter(jsonElement, "params");

        FeatureJson.Companion companion = FeatureJson.Companion;

        // The engine is looked up on every decode through AppContainer.get(), so the container
        // must be ready before params are decoded.
        Json json = (Json) ServiceLocator.resolve(
            AppContainer.get().resolve(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new Parameters((Object[]) Arrays.copyOf(new Object[0], 0)))
        );
        try {
            return (InboxData) json.decodeFromJsonElement(q7_2.D(json.getSerializersModule(), Reflection.typeOf(InboxData.class)), jsonElement);
        } catch (SerializationException e) {
            // Only decode failures are logged, with the exception message, before being rethrown
            // unchanged; other exceptions pass through unlogged.
            Logger.log(
                AppContainer.get().getLogger(),
                androidx.activity.d_2.b("JsonElement decoding of ", companion.getClass(), " went wrong: ", e.getMessage()),
                null,
                new Object[0],
                6
            );
            throw e;
        }
    }

    public static final class Companion {}
}
