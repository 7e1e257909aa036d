/*
 * Registers the inbox dependencies with the component registrar. It adds a NotificationsManager
 * provider built by ManagerBinding, the inbox feature bound through FeatureBinder with
 * InboxFeatureFactory, and a NotificationsSource provider built by RepositoryBinding.
 * bindResolvers does nothing beyond its null check.
 */
package inbox;

import adapters.FunctionAdapter;

import androidx.lifecycle.s0_2;

import app.common.FeatureBinder;

import basics.UnitValue;

import binding.BindingType;

import com.allevan.interfacekit.navigation.feature.info.FeatureKey;

import modules.ComponentModule;

import registry.ComponentRegistrar;

import resolve.DependencyResolver;

import runtime.Intrinsics;
import runtime.Reflection;

public final class InboxModule implements ComponentModule {

    @Override // modules.ComponentModule
    public final void bindResolvers(DependencyResolver resolver) {
        Intrinsics.checkNotNullParameter(resolver, "resolver");
    }

    @Override // modules.ComponentModule
    public final void registerComponents(ComponentRegistrar registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");

        // Registers NotificationsManager.
        ManagerConstructor managerConstructor = ManagerConstructor.INSTANCE;

        // ManagerBinding resolves a NotificationsSource when it runs, which the provider
        // registered at the end of this method supplies.
        registrar.register(
            Reflection.getOrCreateKotlinClass(s0_2.class),
            BindingType.PROVIDER,
            NotificationsManager.class,
            new FunctionAdapter(new ManagerBinding(), 1)
        );

        // Registers `Feature`.
        int i = 0;
        InboxFeature.Companion.getClass();
        // The feature is registered under the same static key that every InboxFeature instance
        // reports, so lookup by key and the instance agree.
        FeatureKey featureKey = InboxFeature.FEATURE_KEY;

        FeatureBinder.bindFeature(registrar, featureKey, new InboxFeatureFactory());

        // Registers `Repository`.
        RepositoryBinding repositoryBinding = RepositoryBinding.INSTANCE;

        // The qualifier UnitValue.INSTANCE matches the one ManagerBinding passes when resolving
        // NotificationsSource, so the two meet.
        registrar.register(
            Reflection.getOrCreateKotlinClass(NotificationsSource.class),
            BindingType.PROVIDER,
            UnitValue.INSTANCE,
            repositoryBinding
        );
    }
}
