/*
 * Registers the ticketing components: the tickets-scan feature under its key, built by the shared
 * feature lambda, and TicketsViewModel as a ViewModel provider. resolve only checks its argument
 * for null.
 */
package ticketing;

import androidx.lifecycle.ViewModel;

import binding.BindingKind;

import modules.ComponentModule;

import registration.ComponentRegistrar;

import resolution.DependencyResolver;

import runtime.Intrinsics;
import runtime.Reflection;

import app.common.FeatureBindings;

public final class TicketingModule implements ComponentModule {
    @Override
    public final void register(ComponentRegistrar componentRegistrar) {
        Intrinsics.checkNotNullParameter(componentRegistrar, "registrar");
        TicketsScanFeature.Companion.getClass();
        FeatureBindings.bindFeature(componentRegistrar, TicketsScanFeature.featureKey, BindFeatureLambda.INSTANCE);

        BindProviderLambda bindProviderLambda = new BindProviderLambda();
        // The binding is keyed by ViewModel together with TicketsViewModel.class. Its lambda reads
        // a ProviderInfo from the first request parameter, so a request must supply one.
        componentRegistrar.bind(Reflection.getOrCreateKotlinClass(ViewModel.class), BindingKind.PROVIDER, TicketsViewModel.class, bindProviderLambda);
    }

    @Override
    public final void resolve(DependencyResolver dependencyResolver) {
        Intrinsics.checkNotNullParameter(dependencyResolver, "resolver");
    }
}
