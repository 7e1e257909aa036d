/*
 * Registers the location detail feature and its view model with the component registrar. The
 * feature key is bound to FeatureFactory, and ViewModel is bound as a provider for
 * LocationDetailViewModel. That provider is a ProviderAdapter wrapping LocationDetailDependencies,
 * so services are resolved only when a view model is requested.
 */
package locationdetail;

import androidx.lifecycle.ViewModel;

import app.common.FeatureBindings;

import binding.BindingKind;

import modules.ComponentModule;

import registration.ComponentRegistrar;

import resolution.DependencyResolver;

import yi.j_2;
import yi.x_2;

public final class LocationDetailModule implements ComponentModule {
    @Override
    public void register(ComponentRegistrar registrar) {
        j_2.e(registrar, "registrar");
        LocationDetailFeature.Companion.getClass();
        FeatureBindings.bindFeature(registrar, LocationDetailFeature.FEATURE_KEY, FeatureFactory.INSTANCE);
        ResolverFactory resolverFactory = ResolverFactory.INSTANCE;
        ProviderAdapter providerAdapter = new ProviderAdapter(new LocationDetailDependencies());
        registrar.bind(x_2.a(ViewModel.class), BindingKind.PROVIDER, LocationDetailViewModel.class, providerAdapter);
    }

    @Override
    public void resolve(DependencyResolver resolver) {
        // No services are fetched here, because everything this module needs is resolved inside
        // the provider at request time.
        j_2.e(resolver, "resolver");
    }
}
