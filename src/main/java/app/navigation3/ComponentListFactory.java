/*
 * Singleton factory for the AggregateMetricsService. It asks the resolver for every binding key
 * whose type matches EventTracker, resolves each key with empty parameters, and hands the
 * collected trackers and a coroutine scope to the service.
 */
package app.navigation3;

import app.analytics.EventTracker;

import binding.BindingKey;

import com.google.android.gms.internal.measurement.q7_2;

import app.common.ServiceLocator;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.coroutines.internal.ContextScope;

import resolution.DependencyResolver;

import app.metrics.AggregateMetricsService;

import registration.Parameters;

public final class ComponentListFactory extends Lambda<AggregateMetricsService> implements Function2<DependencyResolver, Parameters, AggregateMetricsService> {
    /**
     * One shared stateless instance, registered by NavigationModule.
     */
    public static final ComponentListFactory instance = new ComponentListFactory();

    public ComponentListFactory() {
        super(2);
    }

    @Override
    public final AggregateMetricsService invoke(DependencyResolver resolver, Parameters parameters) {
        Intrinsics.checkNotNullParameter(resolver, "$this$bindSingleton");
        Intrinsics.checkNotNullParameter(parameters, "it");
        Object[] args = new Object[0];
        TypeMatchPredicate typeMatchPredicate = new TypeMatchPredicate(Reflection.getOrCreateKotlinClass(EventTracker.class));
        // findAll yields keys, not instances, so each is resolved in turn below; with no matches
        // the service receives an empty list.
        Iterable keys = resolver.findAll(typeMatchPredicate);

        ArrayList list = new ArrayList<>();
        for (BindingKey key : (Iterable<BindingKey>) keys) {
            // The key's own type and qualifier are used, so each matching binding is reached as
            // registered rather than through EventTracker.
            KClass type = key.type;
            // args has length zero, so every key gets a fresh, empty Parameters.
            Parameters keyParameters = new Parameters(Arrays.copyOf(args, 0));
            // resolve by specific type, and put it into the list to pass to metrics
            list.add((EventTracker) ServiceLocator.resolve(resolver.resolve(type, key.qualifier, keyParameters)));
        }

        ContextScope scope = q7_2.a(kotlinx.coroutines.Dispatchers.getDefault());
        return new AggregateMetricsService(list, scope);
    }
}
