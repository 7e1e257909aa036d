/*
 * Registers four singleton bindings, each keyed by a class plus the shared Unit qualifier, with a
 * factory the resolver calls to build the instance. MetricsLifecycle is served by
 * ComponentListFactory (an AggregateMetricsService over every EventTracker binding) and
 * MetricsRegistry by a plain new instance. FirebaseProvider is built from a resolved
 * ContentManager, and FirebaseConsentAdapter from a resolved FirebaseProvider, so those two form a
 * dependency chain.
 */
package app.navigation3;

import app.analytics.FirebaseConsentAdapter;
import app.analytics.FirebaseTracker;

import binding.BindingKind;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import resolution.DependencyResolver;

import app.metrics.MetricsLifecycle;
import app.metrics.MetricsRegistry;

import modules.ComponentModule;

import registration.ComponentRegistrar;

public final class NavigationModule implements ComponentModule {
    @Override
    public final void register(ComponentRegistrar registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        ComponentListFactory factory = ComponentListFactory.instance;
        // Unit is the qualifier for every binding here, and the providers look their dependencies
        // up with Unit.INSTANCE as well.
        Unit qualifier = Unit.INSTANCE;
        KClass type = Reflection.getOrCreateKotlinClass(MetricsLifecycle.class);
        BindingKind lifetime = BindingKind.SINGLETON;
        registrar.bind(type, lifetime, qualifier, factory);

        ScreenStateFactory stateFactory = new ScreenStateFactory();
        registrar.bind(Reflection.getOrCreateKotlinClass(MetricsRegistry.class), lifetime, qualifier, stateFactory);

        ContentRepositoryProvider provider = new ContentRepositoryProvider();
        registrar.bind(Reflection.getOrCreateKotlinClass(FirebaseTracker.class), lifetime, qualifier, provider);

        FirebaseProviderProvider provider2 = new FirebaseProviderProvider();
        registrar.bind(Reflection.getOrCreateKotlinClass(FirebaseConsentAdapter.class), lifetime, qualifier, provider2);
    }

    @Override
    public final void resolve(DependencyResolver resolver) {
        // Only rejects a null resolver; no binding is checked here.
        Intrinsics.checkNotNullParameter(resolver, "resolver");
    }
}
