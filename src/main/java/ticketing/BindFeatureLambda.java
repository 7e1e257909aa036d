package ticketing;

import java.util.Arrays;

import core.UnitValue;

import functions.BinaryFunction;

import registration.Parameters;

import resolver.DependencyResolver;

import runtime.Intrinsics;
import runtime.LambdaBase;
import runtime.Reflection;

import support.Checks;

import ticketingproviders.TicketingProviderRegistry;

/**
 * Builds TicketsScanFeature for the bindFeature registration, using the TicketingProviderRegistry
 * from the resolver it receives.
 */
public final class BindFeatureLambda extends LambdaBase implements BinaryFunction {

    public static final BindFeatureLambda INSTANCE = new BindFeatureLambda();

    public BindFeatureLambda() {
        // 2 is the arity given to LambdaBase, matching invoke's (resolver, parameters) pair.
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DependencyResolver dependencyResolver = (DependencyResolver) obj;
        Parameters parameters = (Parameters) obj2;
        Intrinsics.checkNotNullParameter(dependencyResolver, "$this$bindFeature");
        // The parameters are null-checked but not otherwise used.
        Intrinsics.checkNotNullParameter(parameters, "it");
        TicketingProviderRegistry ticketingService = (TicketingProviderRegistry) Checks.requireValue(dependencyResolver.resolve(Reflection.getOrCreateKotlinClass(TicketingProviderRegistry.class), UnitValue.INSTANCE, new Parameters(Arrays.copyOf(new Object[0], 0))));
        return new TicketsScanFeature(ticketingService);
    }
}
