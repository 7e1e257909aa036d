package pelvevik;

import com.allevan.pelvevik.recipe.PelveVikConfigurationHolder;
import com.allevan.pelvevik.recipe.Recipe;
import com.allevan.pelvevik.recipe.RecipeOverride;
import com.allevan.pelvevik.service.PelveVikService;
import com.allevan.pelvevik.service.ServiceWrapper;

import di.module.ComponentModule;

import di.registry.ComponentRegistrar;

import di.resolution.DependencyResolver;

import di.scope.RegistrationType;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class PelveVikModule implements ComponentModule {

    public PelveVikModule() {
        super();
    }

    /**
     * The holder is a singleton, so every Recipe and RecipeOverride built by the providers below
     * reads the same holder instance.
     */
    @Override
    public final void register(ComponentRegistrar registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        registrar.register(
                Reflection.getOrCreateKotlinClass(PelveVikConfigurationHolder.class),
                RegistrationType.SINGLETON,
                Unit.INSTANCE,
                new HolderProvider()
        );

        // Recipe and RecipeOverride use named qualifiers instead of Unit, so lookups must pass the
        // same name.
        registrar.register(
                Reflection.getOrCreateKotlinClass(Recipe.class),
                RegistrationType.PROVIDER,
                "recipe",
                new RecipeProvider()
        );

        registrar.register(
                Reflection.getOrCreateKotlinClass(RecipeOverride.class),
                RegistrationType.PROVIDER,
                "recipeOverride",
                new RecipeOverrideProvider()
        );

        // PelveVikService is a provider, so each direct resolution builds a new service with
        // its own IO scope.
        registrar.register(
                Reflection.getOrCreateKotlinClass(PelveVikService.class),
                RegistrationType.PROVIDER,
                Unit.INSTANCE,
                ServiceConstructor.INSTANCE
        );

        // The singleton wrapper resolves the service once and keeps that instance.
        registrar.register(
                Reflection.getOrCreateKotlinClass(ServiceWrapper.class),
                RegistrationType.SINGLETON,
                Unit.INSTANCE,
                new ServiceProvider()
        );

    }

    /**
     * Checks only that a resolver was given.
     */
    @Override
    public final void validate(DependencyResolver resolver) {
        Intrinsics.checkNotNullParameter(resolver, "resolver");
    }

}
