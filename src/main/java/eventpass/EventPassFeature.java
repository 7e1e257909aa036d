/*
 * Turns navigation parameters into the event pass screen. decodeParams converts the JSON
 * parameters into EventPassData. createFragment puts that data's analytics and a redirection hash
 * into EventPassLayoutData for a new EventPassFragment. getRedirectionHash builds the same hash
 * without creating the screen. The hash holds only the feature key and a null second part, so
 * every event pass request yields an equal hash whatever its parameters.
 */
package eventpass;

import androidx.activity.d_2;
import androidx.fragment.app.Fragment;

import logging.Logger;

import com.google.android.gms.internal.measurement.q7_2;
import com.allevan.interfacekit.navigation.feature.info.FeatureKey;
import com.allevan.interfacekit.navigation.layout.RedirectionHash;
import com.allevan.pelvalia.eventpass.initializer.EventPassData;
import com.allevan.pelvalia.eventpass.initializer.EventPassLayoutData;
import com.allevan.pelvalia.registration.PelvaliaRegisteredCondition;

import app.navigation2.FeatureLoader;

import di.AppContainer;

import kotlin.Unit;

import serialization.JsonDecoding;

import eventpassui.EventPassFragment;

import feature.ConditionEvaluator;

import java.util.Arrays;

import kotlinx.serialization.json.Json;

import kotlinx.serialization.json.JsonElement;

import registration.Parameters;

import runtime.Intrinsics;
import runtime.Reflection;

import kotlinx.serialization.SerializationException;

import app.common.ServiceLocator;

/**
 * Feature loader registered under the "Pelvalia.EventPass" key. The condition evaluator and
 * registered condition are passed straight to FeatureLoader.
 */
public final class EventPassFeature extends FeatureLoader {

    public static final Companion Companion = new Companion();
    /**
     * Shared by every instance and by both hash-building methods, so the reported key and the
     * hashes always match.
     */
    public static final FeatureKey featureKey = new FeatureKey("Pelvalia.EventPass");
    public final FeatureKey key;

    public EventPassFeature(ConditionEvaluator conditionEvaluator, PelvaliaRegisteredCondition pelvaliaRegisteredCondition) {
        super(conditionEvaluator, pelvaliaRegisteredCondition);
        this.key = featureKey;
    }

    @Override
    public final FeatureKey getFeatureKey() {
        return this.key;
    }

    @Override
    public final Object decodeParams(JsonElement params) {
        Intrinsics.checkNotNullParameter(params, "params");
        JsonDecoding.Companion companion = JsonDecoding.Companion;

        // The Json instance is resolved from the app container with empty Parameters on each call;
        // the loader keeps no reference to it.
        Json json = (Json) ServiceLocator.resolve(AppContainer.get().resolve(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new Parameters(Arrays.copyOf(new Object[0], 0))));
        try {
            return json.decodeFromJsonElement(q7_2.D(json.getSerializersModule(), Reflection.typeOf(EventPassData.class)), params);
        } catch (SerializationException e) {
            // A decoding failure is logged with the exception's message and then rethrown
            // unchanged, so the caller still receives the SerializationException.
            Logger.log(AppContainer.get().logger(), d_2.b("JsonElement decoding of ", companion.getClass(), " went wrong: ", e.getMessage()), null, new Object[0], 6);
            throw e;
        }
    }

    @Override
    public final Fragment createFragment(Object o) throws NoSuchMethodException {
        // Assumes the object is the EventPassData returned by decodeParams; any other type throws
        // ClassCastException here.
        EventPassData eventPassData = (EventPassData) o;
        Intrinsics.checkNotNullParameter(eventPassData, "params");
        Object companion = EventPassFragment.Companion;

        RedirectionHash redirectionHash = new RedirectionHash(featureKey, (String) null);
        EventPassData.Analytics analytics = eventPassData.analytics;
        EventPassLayoutData databuilder = new EventPassLayoutData(analytics, redirectionHash);

        return new EventPassFragment(databuilder);
    }

    @Override
    public final RedirectionHash getRedirectionHash(Object o) {
        Intrinsics.checkNotNullParameter((EventPassData) o, "params");
        return new RedirectionHash(featureKey, (String) null);
    }

    public static final class Companion {
    }
}
