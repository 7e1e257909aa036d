/*
 * Feature factory for ScheduleFeature.FEATURE_KEY. After the null checks it creates a new
 * ScheduleFeature on every call.
 */
package app.event.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import registration.Parameters;

import resolution.DependencyResolver;

import schedule.ScheduleFeature;

public final class ScheduleStoreFactory extends Lambda<Object> implements Function2<DependencyResolver, Parameters, Object> {

    public ScheduleStoreFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(DependencyResolver dependencyResolver, Parameters parameters) {
        DependencyResolver bindFeature = dependencyResolver;
        Intrinsics.checkNotNullParameter(bindFeature, "$this$null");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // No resolution happens here, so the feature does not depend on ScheduleController being
        // bound.
        return new ScheduleFeature();
    }
}
