/*
 * Registers the full-screen media feature with the component registrar.
 * FeatureBindings.bindFeature ties FullScreenMediaFeature.defaultFeatureKey to a
 * FullScreenMediaFactoryProvider, which builds the feature when the key is requested. resolve only
 * checks its argument for null and does nothing else.
 */
package app.fullscreenmedia;

import registration.ComponentRegistrar;

import com.allevan.interfacekit.navigation.feature.info.FeatureKey;

import app.common.FeatureBindings;

import modules.ComponentModule;

import resolution.DependencyResolver;

import runtime.Intrinsics;

public final class FullScreenMediaModule implements ComponentModule {

    @Override
    public final void register(ComponentRegistrar componentRegistrar) {
        Intrinsics.checkNotNullParameter(componentRegistrar, "registrar");
        FullScreenMediaFeature.Companion.getClass();
        FeatureKey featureKey = FullScreenMediaFeature.defaultFeatureKey;
        FullScreenMediaFactoryRef factoryRef = FullScreenMediaFactoryRef.INSTANCE;
        // Each call to register creates a new provider instance.
        FeatureBindings.bindFeature(componentRegistrar, featureKey, new FullScreenMediaFactoryProvider());
    }

    @Override
    public final void resolve(DependencyResolver dependencyResolver) {
        Intrinsics.checkNotNullParameter(dependencyResolver, "resolver");
    }
}
