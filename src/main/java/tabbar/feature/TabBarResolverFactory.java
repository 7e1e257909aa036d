/*
 * Supplies TabBarViewModel instances for the provider binding set up in TabBarFeatureModule,
 * pulling each dependency from the resolver it is handed.
 */
package tabbar.feature;

import app.common.ServiceLocator;

import app.metrics.MetricsRegistry;

import conditions.ConditionChecker;

import mi.r_2;

import navigation.FeatureResolver;

import dependencies.Parameters;

import resolution.DependencyResolver;

import xi.p_2;

import yi.j_2;
import yi.k_2;
import yi.x_2;

public final class TabBarResolverFactory extends k_2 implements p_2 {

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
            ServiceLocator.unwrap(((DependencyResolver)p1).get(x_2.a(FeatureResolver.class), r_2.a, new Parameters(new Object[0]))),
            ServiceLocator.unwrap(((DependencyResolver)p1).get(x_2.a(ConditionChecker.class), r_2.a, new Parameters(new Object[0]))),
            ServiceLocator.unwrap(((DependencyResolver)p1).get(x_2.a(MetricsRegistry.class), r_2.a, new Parameters(new Object[0])))
        );
    }
}
