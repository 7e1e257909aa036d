package app.fullscreenmedia;

import binding.Parameters;

import core.UnitValue;

import functions.Function2;

import image.service.ImageService;

import injection.Resolution;

import java.util.Arrays;

import resolver.DependencyResolver;

import runtime.Intrinsics;
import runtime.LambdaBase;
import runtime.Reflection;

/**
 * Factory bound by FullScreenMediaModule. It resolves an ImageService and hands it to the
 * constructor reference.
 */
public final class FullScreenMediaFactoryProvider extends LambdaBase implements Function2 {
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
        UnitValue unitValue = UnitValue.INSTANCE;
        // Resolved with the UnitValue qualifier and empty Parameters, as with the other
        // unqualified lookups in these modules.
        Object resolve = Resolution.unwrap(dependencyResolver.resolve(Reflection.getOrCreateKotlinClass(ImageService.class), unitValue, new Parameters(Arrays.copyOf(objArr, 0))));
        return fullScreenMediaFactoryRef.invoke(resolve);
    }
}
