/*
 * Registers the tab bar with the dependency container. It registers the feature itself under
 * TabBarFeature.FEATURE_KEY, built by TabBarFeatureFactory. It also adds a provider binding that
 * yields TabBarViewModel through TabBarResolverFactory. initialize takes no further action.
 */
package tabbar.feature;

import androidx.lifecycle.ViewModel;

import app.common.FeatureBindings;

import app.tabbar.TabBarViewModel;

import binding.BindingKind;

import conditions.LambdaProvider;

import yi.j_2;
import yi.x_2;

import modules.ComponentModule;

import registration.ComponentRegistrar;

import resolution.DependencyResolver;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class TabBarFeatureModule implements ComponentModule {

    @Override
    public final void register(ComponentRegistrar registrar) {
        j_2.e(registrar, "registrar");
        FeatureBindings.bindFeature(registrar, TabBarFeature.FEATURE_KEY, new TabBarFeatureFactory());
        ResolverFactory resolverFactory = ResolverFactory.INSTANCE;
        LambdaProvider provider = new LambdaProvider(new TabBarResolverFactory(), 1);
        // The view model is bound as a PROVIDER under the ViewModel class, with TabBarResolverFactory
        // supplying its instances.
        registrar.bind(x_2.a(ViewModel.class), BindingKind.PROVIDER, TabBarViewModel.class, provider);
    }

    @Override
    public final void resolve(DependencyResolver resolver) {
        j_2.e(resolver, "resolver");
    }

    /**
     * Builds a TabBarFeature with no arguments, the same result TabBarFeatureFactory gives.
     */
    final class FeatureFactory extends FunctionReferenceImpl implements xi.a_2 {
        static final int INIT = 0;

        FeatureFactory() {
            super(0, TabBarFeature.class, "<init>", "<init>()V", 0);
        }

        @Override
        public final TabBarFeature d() {
            return new TabBarFeature();
        }
    }
}
