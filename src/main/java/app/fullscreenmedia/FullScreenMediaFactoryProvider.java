/*
 * Builds a FullScreenMediaFeature on demand for the dependency container. invoke receives the
 * resolver and the call parameters, looks up an ImageService through that resolver, and hands it
 * to FullScreenMediaFactoryRef, which runs the feature's constructor. FullScreenMediaModule
 * registers an instance of this class as the factory for the feature's key, so every feature the
 * container builds for that key comes through here.
 */
package app.fullscreenmedia;

import registration.Parameters;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import image.service.ImageService;

import app.common.ServiceLocator;

import java.util.Arrays;

import resolution.DependencyResolver;

import runtime.Intrinsics;
import kotlin.jvm.internal.Lambda;
import runtime.Reflection;

public final class FullScreenMediaFactoryProvider extends Lambda implements Function2 {
    public FullScreenMediaFactoryProvider() {
        super(2);
        FullScreenMediaFactoryRef fullScreenMediaFactoryRef = FullScreenMediaFactoryRef.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DependencyResolver dependencyResolver = (DependencyResolver) obj;
        Parameters parameters = (Parameters) obj2;
        Intrinsics.checkNotNullParameter(dependencyResolver, "$this$null");
        Intrinsics.checkNotNullParameter(parameters, "it");
        FullScreenMediaFactoryRef fullScreenMediaFactoryRef = FullScreenMediaFactoryRef.INSTANCE;
        Object[] objArr = new Object[0];
        Unit unitValue = Unit.INSTANCE;
        // Resolved with the Unit qualifier and empty Parameters, as with the other
        // unqualified lookups in these modules.
        Object resolve = ServiceLocator.resolve(dependencyResolver.resolve(Reflection.getOrCreateKotlinClass(ImageService.class), unitValue, new Parameters(Arrays.copyOf(objArr, 0))));
        // The unwrapped value is passed on untyped; the cast to ImageService happens inside the
        // reference's invoke and fails there if the binding holds something else.
        return fullScreenMediaFactoryRef.invoke(resolve);
    }
}
