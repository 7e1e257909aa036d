package locationdetail;

import androidx.lifecycle.s0_2;

import app.common.FeatureBindings;

import bindings.BindingKind;

import components.ComponentModule;

import registry.ComponentRegistrar;

import resolver.DependencyResolver;

import yi.j_2;
import yi.x_2;

public final class LocationDetailModule implements ComponentModule {
    @Override
    public void register(ComponentRegistrar registrar) {
        j_2.e(registrar, "registrar");
        LocationDetailFeature.Companion.getClass();
        // Binds the feature under FEATURE_KEY; FeatureFactory hands back a new
        // LocationDetailFeature each time this binding is resolved.
        FeatureBindings.bindFeature(registrar, LocationDetailFeature.FEATURE_KEY, FeatureFactory.INSTANCE);
        ResolverFactory resolverFactory = ResolverFactory.INSTANCE;
        ProviderAdapter providerAdapter = new ProviderAdapter(new LocationDetailDependencies());
        // The view model comes from a provider binding; ProviderAdapter forwards to
        // LocationDetailDependencies, which resolves the three constructor services.
        registrar.bind(x_2.a(s0_2.class), BindingKind.PROVIDER, LocationDetailViewModel.class, providerAdapter);
    }

    @Override
    public void configure(DependencyResolver resolver) {
        j_2.e(resolver, "resolver");
    }
}
