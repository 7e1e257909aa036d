/*
 * Creates a new RootViewConfigurationHolder, with no configuration set, each time it is invoked.
 * RootViewModule registers the shared INSTANCE as the holder's SINGLETON binding. The resolver and
 * parameters are only checked for null.
 */
package app.rootview;

import registration.Parameters;

import kotlin.jvm.functions.Function2;

import resolution.DependencyResolver;

import runtime.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RootViewFactory extends Lambda implements Function2 {
    public static final RootViewFactory INSTANCE = new RootViewFactory();

    public RootViewFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DependencyResolver dependencyResolver = (DependencyResolver) obj;
        Parameters parameters = (Parameters) obj2;
        Intrinsics.checkNotNullParameter(dependencyResolver, "$this$bindSingleton");
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new RootViewConfigurationHolder();
    }
}
