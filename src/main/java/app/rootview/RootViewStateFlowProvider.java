/*
 * Serves the container's unqualified StateFlow binding by returning
 * RootViewStateHolder.readOnlyStateFlow. RootViewModule binds it as a PROVIDER, but the flow is
 * static, so every call hands back the same flow object. The resolver and parameters are only
 * checked for null.
 */
package app.rootview;

import registration.Parameters;

import kotlin.jvm.functions.Function2;

import resolution.DependencyResolver;

import runtime.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RootViewStateFlowProvider extends Lambda implements Function2 {
    public static final RootViewStateFlowProvider INSTANCE = new RootViewStateFlowProvider();

    public RootViewStateFlowProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DependencyResolver dependencyResolver = (DependencyResolver) obj;
        Parameters parameters = (Parameters) obj2;
        Intrinsics.checkNotNullParameter(dependencyResolver, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(parameters, "it");
        return RootViewStateHolder.readOnlyStateFlow;
    }
}
