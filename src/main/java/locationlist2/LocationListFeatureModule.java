/*
 * Registers the location list feature with the dependency registrar. The feature key is bound to
 * the shared FeatureFactory. ViewModel requests for LocationListViewModel are bound as a provider
 * to a ProviderFactory, whose factory builds a new view model each time it is invoked.
 */
package locationlist2;

import androidx.lifecycle.ViewModel;

import app.common.FeatureBindings;
import resolution.DependencyResolver;
import binding.BindingKind;
import modules.ComponentModule;
import registration.ComponentRegistrar;

import yi.j_2;
import yi.x_2;

public final class LocationListFeatureModule implements ComponentModule {
    @Override
    public void resolve(DependencyResolver dependencyResolver) {
        // No resolver setup is needed here; only the j_2.e call on the argument runs.
        j_2.e(dependencyResolver, "resolver");
    }

    @Override
    public void register(ComponentRegistrar componentRegistrar) {
        j_2.e(componentRegistrar, "registrar");
        LocationListFeature.Companion.getClass();
        FeatureBindings.bindFeature(componentRegistrar, LocationListFeature.featureKey, FeatureFactory.instance);
        componentRegistrar.bind(x_2.a(ViewModel.class), BindingKind.PROVIDER, LocationListViewModel.class, new ProviderFactory());
    }
}
