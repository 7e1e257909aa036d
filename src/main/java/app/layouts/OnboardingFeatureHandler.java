/*
 * Feature registered under the key "InterfaceKit.Onboarding". It decodes JSON parameters into
 * OnboardingFeatureData, builds the onboarding fragment from them, and derives the redirection
 * hash. decodeParams takes its Json codec from the global AppContainer. createFragment resolves an
 * OnboardingScreen through the injected resolver, passing an OnboardingContext built from the
 * redirection hash and the data's content. It throws FragmentUnavailable when neither a screen nor
 * a fragment is produced.
 */
package app.layouts;

import androidx.activity.d_2;
import androidx.fragment.app.Fragment;

import com.google.android.gms.internal.measurement.q7_2;
import com.allevan.interfacekit.navigation.feature.info.FeatureKey;
import com.allevan.interfacekit.navigation.layout.RedirectionHash;
import com.allevan.interfacekit.onboarding.OnboardingContext;
import com.allevan.interfacekit.onboarding.initializers.OnboardingFeatureData;

import app.common.ServiceLocator;

import di.AppContainer;

import kotlinx.serialization.SerializationException;

import resolution.DependencyResolver;
import registration.Parameters;

import kotlinx.serialization.json.Json;

import kotlinx.serialization.json.JsonElement;

import logging.Logger;

import feature.Feature;
import navigation.FeatureErrors;

import parameters.FeatureParameters;

import runtime.ClassReferences;
import runtime.NullChecks;

import screens.OnboardingScreen;

import kotlin.Unit;

public final class OnboardingFeatureHandler extends Feature {
    public static final OnboardingFeatureCompanion Companion = new OnboardingFeatureCompanion();
    public static final FeatureKey FEATURE_KEY = new FeatureKey("InterfaceKit.Onboarding");
    public final FeatureKey featureKey = FEATURE_KEY;
    /**
     * Only createFragment uses this resolver; decodeParams goes through AppContainer instead.
     */
    public final DependencyResolver resolver;

    public static final class OnboardingFeatureCompanion {
    }

    public OnboardingFeatureHandler(DependencyResolver resolver) {
        NullChecks.checkParameter(resolver, "resolver");
        this.resolver = resolver;
    }

    @Override
    public final FeatureKey getFeatureKey() {
        return featureKey;
    }

    @Override
    public final Object decodeParams(JsonElement params) {
        NullChecks.checkParameter(params, "params");
        // The codec is resolved with no parameters on every call rather than kept in a field.
        Json codec = (Json) ServiceLocator.resolve(AppContainer.get().resolve(ClassReferences.classReference(Json.class), Unit.INSTANCE, new Parameters(new Object[0])));
        try {
            return (OnboardingFeatureData) codec.decodeFromJsonElement(q7_2.D(codec.getSerializersModule(), ClassReferences.typeReference(OnboardingFeatureData.class)), params);
        } catch (SerializationException exception) {
            // 6 is the mask of arguments left at their defaults
            Logger.log(AppContainer.get().logger(),
                    d_2.b("JsonElement decoding of ", FeatureParameters.Companion.getClass(), " went wrong: ", exception.getMessage()),
                    null, new Object[0], 6);
            // The failure is logged first and then rethrown unchanged, so callers still see the
            // original SerializationException.
            throw exception;
        }
    }

    @Override
    public final Fragment createFragment(Object params) throws FeatureErrors.FragmentUnavailable {
        // A non-null argument of another type fails here with ClassCastException. A null passes
        // the cast and is then rejected by the parameter check.
        OnboardingFeatureData data = (OnboardingFeatureData) params;
        NullChecks.checkParameter(data, "params");
        DependencyResolver dependencyResolver = this.resolver;
        // The context's third argument is left null. Its redirection hash is the same one
        // getRedirectionHash returns for this data.
        OnboardingScreen screen = (OnboardingScreen) dependencyResolver.resolve(ClassReferences.classReference(OnboardingScreen.class), Unit.INSTANCE, new Parameters(new OnboardingContext(getRedirectionHash(data), data.content, null)));
        if (screen != null) {
            Fragment fragment = screen.createFragment();
            if (fragment != null) {
                return fragment;
            }
        }
        // The error message is the formatted parameter data, so the failing payload can be
        // identified.
        throw new FeatureErrors.FragmentUnavailable(FeatureParameters.Formatter.format(data));
    }

    @Override
    public final RedirectionHash getRedirectionHash(Object params) {
        OnboardingFeatureData data = (OnboardingFeatureData) params;
        NullChecks.checkParameter(data, "params");
        // The hash pairs the fixed feature key with the payload's own redirection key.
        return new RedirectionHash(FEATURE_KEY, data.redirectionKey);
    }
}
