package app.rootview;

import binding.Parameters;

import functions.Function2;

import resolver.DependencyResolver;

import runtime.Intrinsics;
import runtime.LambdaBase;

/**
 * Provider factory that returns a fresh RootViewStateHolder per call. Every holder still shares
 * the same static state flow.
 */
public final class RootViewStateProvider extends LambdaBase implements Function2 {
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
