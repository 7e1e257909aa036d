/*
 * Factory that the ticketing module binds to the tickets-scan feature key. Given a dependency
 * resolver, it fetches the ticketing provider registry and wraps it in a new TicketsScanFeature.
 * The lambda holds no state, so the single shared INSTANCE can serve every call.
 */
package ticketing;

import java.util.Arrays;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import registration.Parameters;

import resolution.DependencyResolver;

import runtime.Intrinsics;
import kotlin.jvm.internal.Lambda;
import runtime.Reflection;

import app.common.ServiceLocator;

import ticketingproviders.TicketingProviderRegistry;

public final class BindFeatureLambda extends Lambda implements Function2 {

    public static final BindFeatureLambda INSTANCE = new BindFeatureLambda();

    public BindFeatureLambda() {
        // 2 is the arity given to Lambda, matching invoke's (resolver, parameters) pair.
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DependencyResolver dependencyResolver = (DependencyResolver) obj;
        Parameters parameters = (Parameters) obj2;
        Intrinsics.checkNotNullParameter(dependencyResolver, "$this$bindFeature");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Unlike the provider binding, the registry is taken from the resolver passed in, using
        // empty Parameters. The incoming parameters are only null-checked.
        TicketingProviderRegistry ticketingService = (TicketingProviderRegistry) ServiceLocator.resolve(dependencyResolver.resolve(Reflection.getOrCreateKotlinClass(TicketingProviderRegistry.class), Unit.INSTANCE, new Parameters(Arrays.copyOf(new Object[0], 0))));
        return new TicketsScanFeature(ticketingService);
    }
}
