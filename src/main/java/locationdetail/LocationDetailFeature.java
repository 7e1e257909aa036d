/*
 * Defines the Maps.LocationDetail feature. decodeParams turns incoming JSON params into
 * LocationDetailData, and createFragment and getRedirectionHash then consume that decoded object.
 * Both of those methods cast their Object argument to LocationDetailData, so they must receive
 * what decodeParams returned. Each redirection hash is built from the feature key plus the
 * location id, so two requests for the same location give equal hash inputs.
 */
package locationdetail;

import androidx.activity.d_2;
import androidx.fragment.app.Fragment;

import app.common.ServiceLocator;

import logging.Logger;

import com.google.android.gms.internal.measurement.q7_2;
import com.allevan.interfacekit.navigation.feature.info.FeatureKey;
import com.allevan.interfacekit.navigation.layout.RedirectionHash;
import com.allevan.maps.locationdetail.LocationDetailData;
import com.allevan.maps.locationdetail.LocationDetailLayoutData;

import di.AppContainer;

import kotlinx.serialization.json.JsonElement;

import feature.Feature;

import kotlin.Unit;

import registration.Parameters;

import resolution.DependencyResolver;

import serialization.JsonDecoder;

import fragments.FeatureFragment;

import yi.j_2;
import yi.x_2;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.SerializationException;

public final class LocationDetailFeature extends Feature {
    public static final Companion Companion = new Companion();
    /**
     * Shared by this class, LocationDetailModule's binding and every RedirectionHash built here,
     * so changing the string changes the key the feature is registered under.
     */
    public static final FeatureKey FEATURE_KEY = new FeatureKey("Maps.LocationDetail");
    public final FeatureKey featureKey = FEATURE_KEY;

    public static final class Companion {
    }

    @Override
    public FeatureKey getFeatureKey() {
        return this.featureKey;
    }

    @Override
    public Object decodeParams(JsonElement jsonElement) {
        j_2.e(jsonElement, "params");
        JsonDecoder.Companion decoderCompanion = JsonDecoder.Companion;
        DependencyResolver resolver = AppContainer.get();
        Json json = (Json) ServiceLocator.resolve(resolver.resolve(x_2.a(Json.class), Unit.INSTANCE, new Parameters(new Object[0])));
        Object decoded;
        try {
            // Decodes from an already parsed JsonElement rather than a string. Params whose shape
            // does not match LocationDetailData raise SerializationException, which is logged and
            // rethrown.
            decoded = json.decodeFromJsonElement(q7_2.D(json.getSerializersModule(), x_2.f(LocationDetailData.class)), jsonElement);
        } catch (SerializationException exception) {
            Logger.log(AppContainer.get().getLogger(), d_2.b("JsonElement decoding of ", decoderCompanion.getClass(), " went wrong: ", exception.getMessage()), null, new Object[0], 6);
            throw exception;
        }
        // The cast is safe to rely on because the serializer was built for LocationDetailData.
        return (LocationDetailData) decoded;
    }

    @Override
    public Fragment createFragment(Object obj) throws NoSuchMethodException {
        LocationDetailData locationDetailData = (LocationDetailData) obj;
        j_2.e(locationDetailData, "params");
        Object fragmentCompanion = FeatureFragment.Companion;
        // The layout data carries the location id twice, once directly and once inside a
        // redirection hash built exactly as getRedirectionHash builds it.
        return new FeatureFragment(new LocationDetailLayoutData(locationDetailData.locationId, locationDetailData.analytics, new RedirectionHash(FEATURE_KEY, locationDetailData.locationId)));
    }

    @Override
    public RedirectionHash getRedirectionHash(Object obj) {
        LocationDetailData locationDetailData = (LocationDetailData) obj;
        j_2.e(locationDetailData, "params");
        return new RedirectionHash(FEATURE_KEY, locationDetailData.locationId);
    }
}
