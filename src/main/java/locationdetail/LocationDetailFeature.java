package locationdetail;

import androidx.activity.d_2;
import androidx.fragment.app.n_2;

import app.common.ServiceLocator;

import logging.Logger;

import com.google.android.gms.internal.measurement.q7_2;
import com.allevan.interfacekit.navigation.feature.info.FeatureKey;
import com.allevan.interfacekit.navigation.layout.RedirectionHash;
import com.allevan.maps.locationdetail.LocationDetailData;
import com.allevan.maps.locationdetail.LocationDetailLayoutData;

import container.AppContainer;

import kotlinx.serialization.json.JsonElement;

import features.Feature;

import mi.r_2;

import registry.Parameters;

import resolver.DependencyResolver;

import serialization.JsonDecoder;

import fragments.FeatureFragment;

import yi.j_2;
import yi.x_2;

public final class LocationDetailFeature extends Feature {
    public static final Companion Companion = new Companion();
    /**
     * This one key is used for the module binding, the fragment layout's redirection hash and
     * getRedirectionHash; changing it changes all three.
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
        DependencyResolver resolver = AppContainer.getResolver();
        // The decoder is looked up from the global container on every call, not from the resolver
        // that built this feature.
        xl.a_2 json = (xl.a_2) ServiceLocator.getOrThrow(resolver.resolve(x_2.a(xl.a_2.class), r_2.a, new Parameters(new Object[0])));
        Object decoded;
        try {
            decoded = json.d(q7_2.D(json.b, x_2.f(LocationDetailData.class)), jsonElement);
        } catch (tl.j_2 exception) {
            Logger.logError(AppContainer.getResolver().getLogger(), d_2.b("JsonElement decoding of ", decoderCompanion.getClass(), " went wrong: ", exception.getMessage()), null, new Object[0], 6);
            throw exception;
        }
        return (LocationDetailData) decoded;
    }

    @Override
    public n_2 createFragment(Object obj) throws NoSuchMethodException {
        LocationDetailData locationDetailData = (LocationDetailData) obj;
        j_2.e(locationDetailData, "params");
        Object fragmentCompanion = FeatureFragment.Companion;
        // The layout's hash must match getRedirectionHash for the same params: both are built only
        // from FEATURE_KEY and locationId.
        return new FeatureFragment(new LocationDetailLayoutData(locationDetailData.locationId, locationDetailData.analytics, new RedirectionHash(FEATURE_KEY, locationDetailData.locationId)));
    }

    @Override
    public RedirectionHash getRedirectionHash(Object obj) {
        LocationDetailData locationDetailData = (LocationDetailData) obj;
        j_2.e(locationDetailData, "params");
        // A new hash on each call; params with equal locationId but different analytics give the
        // same inputs.
        return new RedirectionHash(FEATURE_KEY, locationDetailData.locationId);
    }
}
