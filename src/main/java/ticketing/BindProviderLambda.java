/*
 * Provider factory for TicketsViewModel. Each call looks up the ticketing provider registry and
 * selects the provider that matches the ProviderInfo given as the first parameter. It then builds
 * a new view model that runs on the background coroutine dispatcher. A fresh lambda is created for
 * each registration, unlike the feature factory, which is shared.
 */
package ticketing;

import com.allevan.ticketing.providers.ProviderInfo;

import di.AppContainer;

import java.util.Arrays;

import kotlin.Unit;

import dispatch.CoroutineDispatchers;

import kotlin.jvm.functions.Function2;

import registration.Parameters;

import resolution.DependencyResolver;

import runtime.Intrinsics;
import kotlin.jvm.internal.Lambda;
import runtime.Reflection;

import app.common.ServiceLocator;

import ticketingproviders.TicketingProviderRegistry;

public final class BindProviderLambda extends Lambda implements Function2 {

    /**
     * Two arguments: the resolver and the Parameters that carry the ProviderInfo.
     */
    public BindProviderLambda() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DependencyResolver dependencyResolver = (DependencyResolver) obj;
        Parameters parameters = (Parameters) obj2;
        Intrinsics.checkNotNullParameter(dependencyResolver, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(parameters, "params");
        // The registry comes from AppContainer.get(), not from the resolver argument.
        // values[0] must be a ProviderInfo: an empty array throws ArrayIndexOutOfBoundsException
        // and any other type throws ClassCastException.
        return new TicketsViewModel(((TicketingProviderRegistry) ServiceLocator.resolve(AppContainer.get().resolve(Reflection.getOrCreateKotlinClass(TicketingProviderRegistry.class), Unit.INSTANCE, new Parameters(Arrays.copyOf(new Object[0], 0))))).providerFor((ProviderInfo) parameters.values[0]), CoroutineDispatchers.background);
    }
}
