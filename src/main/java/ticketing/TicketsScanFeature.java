/*
 * Builds the tickets-scan screen for one ticketing provider from navigation parameters.
 * decodeParams turns the JSON into TicketsScanData. createFragment packs the provider info, title,
 * analytics and a redirection hash into TicketsScanLayoutData for a new TicketsScanFragment.
 * getRedirectionHash returns that same hash on its own. Unlike the event pass loader, the hash
 * includes the provider's id, so scans for different providers get distinct hashes.
 */
package ticketing;

import androidx.activity.d_2;
import androidx.fragment.app.Fragment;

import logging.Logger;

import com.google.android.gms.internal.measurement.q7_2;
import com.allevan.interfacekit.navigation.feature.info.FeatureKey;
import com.allevan.interfacekit.navigation.layout.RedirectionHash;
import com.allevan.ticketing.ticketsscan.TicketsScanData;
import com.allevan.ticketing.ticketsscan.TicketsScanLayoutData;

import di.AppContainer;

import kotlin.Unit;

import serialization.JsonDecoding;

import feature.Feature;

import java.util.Arrays;

import kotlinx.serialization.json.Json;

import kotlinx.serialization.json.JsonElement;

import registration.Parameters;

import runtime.Intrinsics;
import runtime.Reflection;

import kotlinx.serialization.SerializationException;

import app.common.ServiceLocator;

import ticketingproviders.TicketingProviderRegistry;

import ticketsscanui.TicketsScanFragment;

public final class TicketsScanFeature extends Feature {

    public static final Companion Companion = new Companion();
    public static final FeatureKey featureKey = new FeatureKey("Ticketing.TicketsScan");
    /**
     * Supplied by BindFeatureLambda from its resolver. Of the shown methods, only createFragment
     * reads it.
     */
    public final TicketingProviderRegistry ticketingService;
    public final FeatureKey key = featureKey;

    public TicketsScanFeature(TicketingProviderRegistry ticketingService) {
        super();
        this.ticketingService = ticketingService;
    }

    @Override
    public final FeatureKey getFeatureKey() {
        return this.key;
    }

    @Override
    public final Object decodeParams(JsonElement jsonElement) {
        Intrinsics.checkNotNullParameter(jsonElement, "params");
        JsonDecoding.Companion companion = JsonDecoding.Companion;

        // Resolved from the app container with empty Parameters on every call rather than stored
        // by the feature.
        Json json = (Json) ServiceLocator.resolve(AppContainer.get().resolve(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new Parameters(Arrays.copyOf(new Object[0], 0))));
        try {
            return json.decodeFromJsonElement(q7_2.D(json.getSerializersModule(), Reflection.typeOf(TicketsScanData.class)), jsonElement);
        } catch (SerializationException e) {
            // Failures are logged with the exception's message and then rethrown as is, so a bad
            // payload still reaches the caller as a SerializationException.
            Logger.log(AppContainer.get().logger(), d_2.b("JsonElement decoding of ", companion.getClass(), " went wrong: ", e.getMessage()), null, new Object[0], 6);
            throw e;
        }
    }

    @Override
    public final Fragment createFragment(Object obj) throws NoSuchMethodException {
        // Expects the TicketsScanData that decodeParams produced; any other type throws
        // ClassCastException.
        TicketsScanData ticketsScanData = (TicketsScanData) obj;
        Intrinsics.checkNotNullParameter(ticketsScanData, "params");
        this.ticketingService.providerFor(ticketsScanData.providerInfo);
        Object companion = TicketsScanFragment.Companion;
        // Pairs the "Ticketing.TicketsScan" key with providerInfo.provider.id, using the same
        // formula as getRedirectionHash, so both methods give equal hashes for the same data.
        RedirectionHash redirectionHash = new RedirectionHash(featureKey, ticketsScanData.providerInfo.provider.id);
        TicketsScanLayoutData layoutData =
                new TicketsScanLayoutData(ticketsScanData.providerInfo, ticketsScanData.title, ticketsScanData.analytics, redirectionHash);

        return new TicketsScanFragment(layoutData);
    }

    @Override
    public final RedirectionHash getRedirectionHash(Object obj) {
        TicketsScanData ticketsScanData = (TicketsScanData) obj;
        Intrinsics.checkNotNullParameter(ticketsScanData, "params");
        return new RedirectionHash(featureKey, ticketsScanData.providerInfo.provider.id);
    }

    public static final class Companion {
    }
}
