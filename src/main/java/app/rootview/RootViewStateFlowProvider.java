package app.rootview;

import binding.Parameters;

import functions.Function2;

import resolver.DependencyResolver;

import runtime.Intrinsics;
import runtime.LambdaBase;

/**
 * Returns the same static read-only wrapper every time. All consumers therefore observe one shared
 * state flow.
 */
public final class RootViewStateFlowProvider extends LambdaBase implements Function2 {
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
