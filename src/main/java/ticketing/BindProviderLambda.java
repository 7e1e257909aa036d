package ticketing;

import com.allevan.ticketing.providers.ProviderInfo;

import container.AppContainer;

import java.util.Arrays;

import core.UnitValue;

import dispatch.CoroutineDispatchers;

import functions.BinaryFunction;

import registration.Parameters;

import resolver.DependencyResolver;

import runtime.Intrinsics;
import runtime.LambdaBase;
import runtime.Reflection;

import support.Checks;

import ticketingproviders.TicketingProviderRegistry;

/**
 * Provider for TicketsViewModel, registered as a ViewModel binding in TicketingModule.
 */
public final class BindProviderLambda extends LambdaBase implements BinaryFunction {

    public BindProviderLambda() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DependencyResolver dependencyResolver = (DependencyResolver) obj;
        Parameters parameters = (Parameters) obj2;
        Intrinsics.checkNotNullParameter(dependencyResolver, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(parameters, "params");
        // The registry comes from AppContainer.resolver(), not from the resolver argument.
        // values[0] must be a ProviderInfo: an empty array throws ArrayIndexOutOfBoundsException
        // and any other type throws ClassCastException.
        return new TicketsViewModel(((TicketingProviderRegistry) Checks.requireValue(AppContainer.resolver().resolve(Reflection.getOrCreateKotlinClass(TicketingProviderRegistry.class), UnitValue.INSTANCE, new Parameters(Arrays.copyOf(new Object[0], 0))))).providerFor((ProviderInfo) parameters.values[0]), CoroutineDispatchers.background);
    }
}
