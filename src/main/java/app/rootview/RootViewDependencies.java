/*
 * Builds the RootLayoutManager that RootViewModule binds, as a SINGLETON, for
 * FragmentVisibilityObserver. invoke resolves five dependencies from the given resolver: the
 * FeatureRegistry, the RootViewStateHolder, the RootViewConfigurationHolder, the AppService and a
 * CoroutineScope. It passes them to the RootLayoutManager constructor in that same order.
 * RootViewModule registers the shared INSTANCE.
 */
package app.rootview;

import registration.Parameters;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import feature.FeatureRegistry;

import kotlin.jvm.functions.Function2;

import app.common.ServiceLocator;

import java.util.Arrays;

import resolution.DependencyResolver;

import runtime.Intrinsics;
import kotlin.jvm.internal.Lambda;
import runtime.Reflection;

import services.AppService;

public final class RootViewDependencies extends Lambda implements Function2 {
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
        Unit unitValue = Unit.INSTANCE;
        Object resolve = ServiceLocator.resolve(dependencyResolver.resolve(Reflection.getOrCreateKotlinClass(FeatureRegistry.class), unitValue, new Parameters(Arrays.copyOf(objArr, 0))));
        Object resolve2 = ServiceLocator.resolve(dependencyResolver.resolve(Reflection.getOrCreateKotlinClass(RootViewStateHolder.class), unitValue, new Parameters(Arrays.copyOf(new Object[0], 0))));
        Object resolve3 = ServiceLocator.resolve(dependencyResolver.resolve(Reflection.getOrCreateKotlinClass(RootViewConfigurationHolder.class), unitValue, new Parameters(Arrays.copyOf(new Object[0], 0))));
        Object resolve4 = ServiceLocator.resolve(dependencyResolver.resolve(Reflection.getOrCreateKotlinClass(AppService.class), unitValue, new Parameters(Arrays.copyOf(new Object[0], 0))));
        // Unlike the other lookups, this one asks for the scope under the string qualifier
        // "singleThreadScope" instead of Unit. An unqualified CoroutineScope binding would not
        // satisfy it.
        Object resolve5 = ServiceLocator.resolve(dependencyResolver.resolve(Reflection.getOrCreateKotlinClass(CoroutineScope.class), "singleThreadScope", new Parameters(Arrays.copyOf(new Object[0], 0))));
        // Each unwrapped object is cast to its constructor parameter type here. A value bound with
        // the wrong type fails with ClassCastException at this point.
        return new RootLayoutManager((FeatureRegistry) resolve, (RootViewStateHolder) resolve2, (RootViewConfigurationHolder) resolve3, (AppService) resolve4, (CoroutineScope) resolve5);
    }
}
