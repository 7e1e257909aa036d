/*
 * Serves RootViewModule's PROVIDER binding for RootViewStateHolder by returning a new holder on
 * each call. All of the holder's fields are static, so separate instances still share one state
 * flow and one dispatcher.
 */
package app.rootview;

import registration.Parameters;

import kotlin.jvm.functions.Function2;

import resolution.DependencyResolver;

import runtime.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RootViewStateProvider extends Lambda implements Function2 {
    public static final RootViewStateProvider INSTANCE = new RootViewStateProvider();

    public RootViewStateProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DependencyResolver dependencyResolver = (DependencyResolver) obj;
        Parameters parameters = (Parameters) obj2;
        Intrinsics.checkNotNullParameter(dependencyResolver, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new RootViewStateHolder();
    }
}
