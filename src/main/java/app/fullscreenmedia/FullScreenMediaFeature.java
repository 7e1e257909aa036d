/*
 * Defines the full-screen media feature. It keeps the ImageService it was built with, reports one
 * fixed feature key, turns FullScreenMediaData into a FullScreenMediaFragment, and decodes that
 * data from JSON. createFragment and getRedirectionHash both build a RedirectionHash from
 * defaultFeatureKey and the same field of the params. For the same input, the fragment's layout
 * data and the hash a caller gets therefore agree. decodeParams fetches its Json decoder from the
 * app container at call time.
 */
package app.fullscreenmedia;

import androidx.fragment.app.Fragment;

import registration.Parameters;

import com.google.android.gms.internal.measurement.q7_2;
import com.allevan.interfacekit.fullscreenmedia.FullScreenMediaData;
import com.allevan.interfacekit.fullscreenmedia.FullScreenMediaLayoutData;
import com.allevan.interfacekit.navigation.feature.info.FeatureKey;
import com.allevan.interfacekit.navigation.layout.RedirectionHash;

import di.AppContainer;

import kotlin.Unit;

import decoding.JsonDecoding;

import feature.Feature;

import image.service.ImageService;

import app.common.ServiceLocator;

import java.util.Arrays;

import kotlinx.serialization.json.Json;

import kotlinx.serialization.json.JsonElement;

import app.fullscreenmedia2.FullScreenMediaFragment;

import resolution.DependencyResolver;

import runtime.Intrinsics;
import runtime.Reflection;

import kotlinx.serialization.SerializationException;

import logging.Logger;

public final class FullScreenMediaFeature extends Feature {
    public static final FullScreenMediaCompanion Companion = new FullScreenMediaCompanion();

    /**
     * FullScreenMediaModule registers the factory under this key. featureKey below copies it, so
     * getFeatureKey returns the same key the feature was bound with, for every instance.
     */
    public static final FeatureKey defaultFeatureKey = new FeatureKey("InterfaceKit.FullScreenMedia");
    public final ImageService imageService;
    public final FeatureKey featureKey = defaultFeatureKey;

    public FullScreenMediaFeature(ImageService imageService) {
        Intrinsics.checkNotNullParameter(imageService, "imageService");
        this.imageService = imageService;
    }

    @Override
    public final FeatureKey getFeatureKey() {
        return this.featureKey;
    }

    @Override
    public final Fragment createFragment(Object obj) throws NoSuchMethodException {
        // The caller must pass a FullScreenMediaData. Any other type fails here with
        // ClassCastException, and null fails the check below.
        FullScreenMediaData fullScreenMediaData = (FullScreenMediaData) obj;
        Intrinsics.checkNotNullParameter(fullScreenMediaData, "params");
        // The hash built here is the same one getRedirectionHash returns for these params. If
        // either one changes, change the other too, or navigation and layout will disagree.
        FullScreenMediaLayoutData fullScreenMediaLayoutData = new FullScreenMediaLayoutData(fullScreenMediaData.a, fullScreenMediaData.b, new RedirectionHash(defaultFeatureKey, fullScreenMediaData.a));
        return new FullScreenMediaFragment(fullScreenMediaLayoutData);
    }

    /**
     * Json is looked up from the app container on every call instead of being held by the
     * feature.
     */
    @Override
    public final Object decodeParams(JsonElement jsonElement) {
        Intrinsics.checkNotNullParameter(jsonElement, "params");
        // The companion is used only to name a class in the error log message below. It takes no
        // part in the decoding.
        JsonDecoding.JsonDecodingCompanion jsonDecodingCompanion = JsonDecoding.Companion;
        DependencyResolver dependencyResolver = AppContainer.get();
        Json decoder = (Json) ServiceLocator.resolve(dependencyResolver.resolve(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new Parameters(Arrays.copyOf(new Object[0], 0))));
        try {
            // A SerializationException is logged and then rethrown, so callers still see it. Other
            // exceptions pass through without logging.
            return (FullScreenMediaData) decoder.decodeFromJsonElement(q7_2.D(decoder.getSerializersModule(), Reflection.typeOf(FullScreenMediaData.class)), jsonElement);
        } catch (SerializationException e) {
            Logger.log(AppContainer.get().getLogger(),
                    androidx.activity.d_2.b("JsonElement decoding of ", jsonDecodingCompanion.getClass(), " went wrong: ", e.getMessage()),
                    null, new Object[0], 6);
            throw e;
        }
    }

    @Override
    public final RedirectionHash getRedirectionHash(Object obj) {
        // A fresh hash is built on each call from defaultFeatureKey and params.a. It matches the
        // hash embedded in the layout data from createFragment.
        FullScreenMediaData fullScreenMediaData = (FullScreenMediaData) obj;
        Intrinsics.checkNotNullParameter(fullScreenMediaData, "params");
        return new RedirectionHash(defaultFeatureKey, fullScreenMediaData.a);
    }

    public static final class FullScreenMediaCompanion {
    }
}
