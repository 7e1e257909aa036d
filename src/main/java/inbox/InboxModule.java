/*
 * Registers the inbox dependencies with the component registrar. It adds a NotificationsManager
 * provider built by ManagerBinding, the inbox feature bound through FeatureBinder with
 * InboxFeatureFactory, and a NotificationsSource provider built by RepositoryBinding.
 * bindResolvers does nothing beyond its null check.
 */
package inbox;

import adapters.FunctionAdapter;

import androidx.lifecycle.ViewModel;

import app.common.FeatureBindings;

import kotlin.Unit;

import binding.BindingKind;

import com.allevan.interfacekit.navigation.feature.info.FeatureKey;

import modules.ComponentModule;

import registration.ComponentRegistrar;

import resolution.DependencyResolver;

import runtime.Intrinsics;
import runtime.Reflection;

public final class InboxModule implements ComponentModule {

    @Override // modules.ComponentModule
    public final void resolve(DependencyResolver resolver) {
        Intrinsics.checkNotNullParameter(resolver, "resolver");
    }

    @Override // modules.ComponentModule
    public final void register(ComponentRegistrar registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");

        // Registers NotificationsManager.
        ManagerConstructor managerConstructor = ManagerConstructor.INSTANCE;

        // ManagerBinding resolves a NotificationsSource when it runs, which the provider
        // registered at the end of this method supplies.
        registrar.bind(
            Reflection.getOrCreateKotlinClass(ViewModel.class),
            BindingKind.PROVIDER,
            NotificationsManager.class,
            new FunctionAdapter(new ManagerBinding(), 1)
        );

        // Registers `Feature`.
        int i = 0;
        InboxFeature.Companion.getClass();
        // The feature is registered under the same static key that every InboxFeature instance
        // reports, so lookup by key and the instance agree.
        FeatureKey featureKey = InboxFeature.FEATURE_KEY;

        FeatureBindings.bindFeature(registrar, featureKey, new InboxFeatureFactory());

        // Registers `Repository`.
        RepositoryBinding repositoryBinding = RepositoryBinding.INSTANCE;

        // The qualifier UnitValue.INSTANCE matches the one ManagerBinding passes when resolving
        // NotificationsSource, so the two meet.
        registrar.bind(
            Reflection.getOrCreateKotlinClass(NotificationsSource.class),
            BindingKind.PROVIDER,
            Unit.INSTANCE,
            repositoryBinding
        );
    }
}
