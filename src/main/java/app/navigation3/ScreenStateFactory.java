/*
 * Binding factory that ignores its arguments and returns a new MetricsRegistry. NavigationModule
 * registers it with SINGLETON lifetime, so the resolver decides how often it runs.
 */
package app.navigation3;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import resolution.DependencyResolver;

import app.metrics.MetricsRegistry;

import registration.Parameters;

public final class ScreenStateFactory extends Lambda<MetricsRegistry> implements Function2<DependencyResolver, Parameters, MetricsRegistry> {
    public ScreenStateFactory() {
        super(2);
    }

    @Override
    public final MetricsRegistry invoke(DependencyResolver resolver, Parameters parameters) {
        // Both arguments must be non-null even though neither is used.
        Intrinsics.checkNotNullParameter(resolver, "$this$null");
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new MetricsRegistry();
    }
}
