/*
 * Registers the root view's bindings with the component registrar. Each binding names a class, a
 * BindingKind, a qualifier and the function that builds the value. The configuration holder and
 * FragmentVisibilityObserver are SINGLETON bindings, while the state holder, the content sources
 * and StateFlow are PROVIDER bindings. BaseContentSource is bound twice, under "recipe" and under
 * Unit, so each lookup must pass the qualifier it wants.
 */
package app.rootview;

import app.content.AssetContentSource;
import app.content.BaseContentSource;

import registration.ComponentRegistrar;

import kotlin.Unit;

import kotlinx.coroutines.flow.StateFlow;

import modules.ComponentModule;

import resolution.DependencyResolver;

import runtime.Intrinsics;
import runtime.Reflection;

import binding.BindingKind;

public final class RootViewModule implements ComponentModule {
    @Override
    public final void register(ComponentRegistrar componentRegistrar) {
        Intrinsics.checkNotNullParameter(componentRegistrar, "registrar");
        RootViewFactory rootViewFactory = RootViewFactory.INSTANCE;
        Unit unitValue = Unit.INSTANCE;
        componentRegistrar.bind(Reflection.getOrCreateKotlinClass(RootViewConfigurationHolder.class), BindingKind.SINGLETON, unitValue, rootViewFactory);
        RootViewStateProvider rootViewStateProvider = RootViewStateProvider.INSTANCE;
        componentRegistrar.bind(Reflection.getOrCreateKotlinClass(RootViewStateHolder.class), BindingKind.PROVIDER, unitValue, rootViewStateProvider);
        RecipeFactoryRef recipeFactoryRef = RecipeFactoryRef.INSTANCE;
        componentRegistrar.bind(Reflection.getOrCreateKotlinClass(BaseContentSource.class), BindingKind.PROVIDER, "recipe", new RecipeResolver());
        RecipeOverrideFactoryRef recipeOverrideFactoryRef = RecipeOverrideFactoryRef.INSTANCE;
        // Within this module, AssetContentSource has only this binding, so it resolves only with
        // the qualifier "recipeOverride".
        componentRegistrar.bind(Reflection.getOrCreateKotlinClass(AssetContentSource.class), BindingKind.PROVIDER, "recipeOverride", new RecipeOverrideResolver());
        RecipeDefaultFactoryRef recipeDefaultFactoryRef = RecipeDefaultFactoryRef.INSTANCE;
        componentRegistrar.bind(Reflection.getOrCreateKotlinClass(BaseContentSource.class), BindingKind.PROVIDER, unitValue, new RecipeDefaultResolver());
        RootViewDependencies rootViewDependencies = RootViewDependencies.INSTANCE;
        // The value bound for FragmentVisibilityObserver is the RootLayoutManager that
        // RootViewDependencies builds.
        componentRegistrar.bind(Reflection.getOrCreateKotlinClass(FragmentVisibilityObserver.class), BindingKind.SINGLETON, unitValue, rootViewDependencies);
        RootViewStateFlowProvider rootViewStateFlowProvider = RootViewStateFlowProvider.INSTANCE;
        // Every unqualified StateFlow lookup receives RootViewStateHolder's static read-only flow.
        componentRegistrar.bind(Reflection.getOrCreateKotlinClass(StateFlow.class), BindingKind.PROVIDER, unitValue, rootViewStateFlowProvider);
    }

    @Override
    public final void resolve(DependencyResolver dependencyResolver) {
        Intrinsics.checkNotNullParameter(dependencyResolver, "resolver");
    }
}
