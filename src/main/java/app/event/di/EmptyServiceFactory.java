/*
 * Feature factory registered under ActivityDetailFeature.FEATURE_KEY. It ignores the resolver and
 * Parameters apart from null checks and returns a new ActivityDetailFeature on every call.
 */
package app.event.di;

import activitydetail.ActivityDetailFeature;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import registration.Parameters;

import resolution.DependencyResolver;

public final class EmptyServiceFactory extends Lambda<Object> implements Function2<DependencyResolver, Parameters, Object> {

    public EmptyServiceFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(DependencyResolver dependencyResolver, Parameters parameters) {
        DependencyResolver bindFeature = dependencyResolver;
        Intrinsics.checkNotNullParameter(bindFeature, "$this$null");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // No dependencies are resolved, so this cannot fail on missing bindings, only on a null
        // argument.
        return new ActivityDetailFeature();
    }
}
