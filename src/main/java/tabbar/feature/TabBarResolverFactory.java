/*
 * Supplies TabBarViewModel instances for the provider binding set up in TabBarFeatureModule,
 * pulling each dependency from the resolver it is handed.
 */
package tabbar.feature;

import app.common.ServiceLocator;

import app.metrics.MetricsRegistry;

import conditions.ConditionChecker;

import kotlin.Unit;

import navigation.FeatureResolver;

import registration.Parameters;

import resolution.DependencyResolver;

import xi.p_2;

import yi.j_2;
import kotlin.jvm.internal.Lambda;
import yi.x_2;

public final class TabBarResolverFactory extends Lambda implements p_2 {

    public TabBarResolverFactory() { super(2); }

    @Override
    public final Object p(Object p1, Object p2) {
        j_2.e((DependencyResolver)p1, "$this$null");
        j_2.e((Parameters)p2, "it");
        ResolverFactory resolverFactory = ResolverFactory.INSTANCE;
        // Each of the three lookups passes empty Parameters and is unwrapped before use. Their
        // order must match ResolverFactory.g, which casts its first, second and third arguments to
        // FeatureResolver, ConditionChecker and MetricsRegistry.
        return resolverFactory.g(
            ServiceLocator.resolve(((DependencyResolver)p1).resolve(x_2.a(FeatureResolver.class), Unit.INSTANCE, new Parameters(new Object[0]))),
            ServiceLocator.resolve(((DependencyResolver)p1).resolve(x_2.a(ConditionChecker.class), Unit.INSTANCE, new Parameters(new Object[0]))),
            ServiceLocator.resolve(((DependencyResolver)p1).resolve(x_2.a(MetricsRegistry.class), Unit.INSTANCE, new Parameters(new Object[0])))
        );
    }
}
