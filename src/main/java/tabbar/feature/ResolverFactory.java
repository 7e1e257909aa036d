/*
 * Constructs a TabBarViewModel from three resolved services, and TabBarResolverFactory calls g on
 * the shared INSTANCE with them in order.
 */
package tabbar.feature;

import app.metrics.MetricsRegistry;

import app.tabbar.TabBarViewModel;

import conditions.ConditionChecker;

import navigation.FeatureResolver;

import xi.q_2;

import kotlin.jvm.internal.FunctionReferenceImpl;
import yi.j_2;

public final class ResolverFactory extends FunctionReferenceImpl implements q_2 {

    public static final ResolverFactory INSTANCE = new ResolverFactory();

    public ResolverFactory() {
        super(3, TabBarViewModel.class, "<init>", "<init>(Lcom/allevan/interfacekit/navigation/feature/FeatureResolver;Lcom/allevan/core/conditions/conditionchecker/ConditionChecker;Lcom/allevan/core/metrics/service/MappedMetadataService;)V", 0);
    }

    @Override
    public final Object g(Object p1, Object p2, Object p3) {
        j_2.e((FeatureResolver) p1, "p0");
        j_2.e((ConditionChecker) p2, "p1");
        j_2.e((MetricsRegistry) p3, "p2");
        return new TabBarViewModel((FeatureResolver) p1, (ConditionChecker) p2, (MetricsRegistry) p3);
    }
}
