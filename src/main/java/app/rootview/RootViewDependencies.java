package app.rootview;

import binding.Parameters;

import core.UnitValue;

import coroutines.CoroutineScope;

import feature.FeatureRegistry;

import functions.Function2;

import injection.Resolution;

import java.util.Arrays;

import resolver.DependencyResolver;

import runtime.Intrinsics;
import runtime.LambdaBase;
import runtime.Reflection;

import services.AppService;

/**
 * Singleton factory for FragmentVisibilityObserver. It builds one RootLayoutManager from five
 * resolved dependencies.
 */
public final class RootViewDependencies extends LambdaBase implements Function2 {
    public static final RootViewDependencies INSTANCE = new RootViewDependencies();

    public RootViewDependencies() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DependencyResolver dependencyResolver = (DependencyResolver) obj;
        Parameters parameters = (Parameters) obj2;
        Intrinsics.checkNotNullParameter(dependencyResolver, "$this$bindSingleton");
        Intrinsics.checkNotNullParameter(parameters, "it");
        Object[] objArr = new Object[0];
        UnitValue unitValue = UnitValue.INSTANCE;
        Object resolve = Resolution.unwrap(dependencyResolver.resolve(Reflection.getOrCreateKotlinClass(FeatureRegistry.class), unitValue, new Parameters(Arrays.copyOf(objArr, 0))));
        // RootViewStateHolder is provider-bound, so this gets a new holder. Its flow is static and
        // shared all the same.
        Object resolve2 = Resolution.unwrap(dependencyResolver.resolve(Reflection.getOrCreateKotlinClass(RootViewStateHolder.class), unitValue, new Parameters(Arrays.copyOf(new Object[0], 0))));
        // The holder is a singleton, so the manager shares one configuration with the content
        // sources.
        Object resolve3 = Resolution.unwrap(dependencyResolver.resolve(Reflection.getOrCreateKotlinClass(RootViewConfigurationHolder.class), unitValue, new Parameters(Arrays.copyOf(new Object[0], 0))));
        Object resolve4 = Resolution.unwrap(dependencyResolver.resolve(Reflection.getOrCreateKotlinClass(AppService.class), unitValue, new Parameters(Arrays.copyOf(new Object[0], 0))));
        // This must be the CoroutineScope qualified "singleThreadScope". RootViewModule has no
        // binding for it.
        Object resolve5 = Resolution.unwrap(dependencyResolver.resolve(Reflection.getOrCreateKotlinClass(CoroutineScope.class), "singleThreadScope", new Parameters(Arrays.copyOf(new Object[0], 0))));
        return new RootLayoutManager((FeatureRegistry) resolve, (RootViewStateHolder) resolve2, (RootViewConfigurationHolder) resolve3, (AppService) resolve4, (CoroutineScope) resolve5);
    }
}
