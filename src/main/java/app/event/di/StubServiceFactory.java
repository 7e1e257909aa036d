/*
 * Feature factory for ActivitiesListFeature.FEATURE_KEY. It null-checks both arguments and then
 * returns a fresh ActivitiesListFeature on each call.
 */
package app.event.di;

import app.activitylist.ActivitiesListFeature;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import registration.Parameters;

import resolution.DependencyResolver;

public final class StubServiceFactory extends Lambda<Object> implements Function2<DependencyResolver, Parameters, Object> {

    public StubServiceFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(DependencyResolver dependencyResolver, Parameters parameters) {
        DependencyResolver bindFeature = dependencyResolver;
        Intrinsics.checkNotNullParameter(bindFeature, "$this$null");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // The resolver and Parameters are never read past the checks above.
        return new ActivitiesListFeature();
    }
}
