/*
 * Wires the PelveVik feature into the dependency container. register binds the configuration
 * holder and ServiceWrapper as singletons, and Recipe, RecipeOverride and PelveVikService as
 * providers, each with a factory from this package. Those factories pull their inputs back out of
 * the resolver: the holder feeds Recipe, RecipeOverride and the service, and the service feeds the
 * wrapper. resolve requests ServiceWrapper at once, which builds the whole chain.
 */
package pelvevik;

import com.allevan.pelvevik.recipe.PelveVikConfigurationHolder;
import com.allevan.pelvevik.recipe.Recipe;
import com.allevan.pelvevik.recipe.RecipeOverride;
import com.allevan.pelvevik.service.PelveVikService;
import com.allevan.pelvevik.service.ServiceWrapper;

import modules.ComponentModule;

import registration.ComponentRegistrar;

import resolution.DependencyResolver;

import binding.BindingKind;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class PelveVikModule implements ComponentModule {

    public PelveVikModule() {
        super();
    }

    @Override
    public final void register(ComponentRegistrar registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        // The holder is bound with a Unit qualifier, and every factory here looks it up with Unit
        // too; a different qualifier here would no longer match their lookups.
        registrar.bind(
                Reflection.getOrCreateKotlinClass(PelveVikConfigurationHolder.class),
                BindingKind.SINGLETON,
                Unit.INSTANCE,
                new HolderProvider()
        );

        // Recipe and RecipeOverride carry string qualifiers, so anyone resolving them must pass
        // the same names.
        registrar.bind(
                Reflection.getOrCreateKotlinClass(Recipe.class),
                BindingKind.PROVIDER,
                "recipe",
                new RecipeProvider()
        );

        registrar.bind(
                Reflection.getOrCreateKotlinClass(RecipeOverride.class),
                BindingKind.PROVIDER,
                "recipeOverride",
                new RecipeOverrideProvider()
        );

        // PelveVikService is a provider, so each direct resolution builds a new service with
        // its own IO scope.
        registrar.bind(
                Reflection.getOrCreateKotlinClass(PelveVikService.class),
                BindingKind.PROVIDER,
                Unit.INSTANCE,
                ServiceConstructor.INSTANCE
        );

        registrar.bind(
                Reflection.getOrCreateKotlinClass(ServiceWrapper.class),
                BindingKind.SINGLETON,
                Unit.INSTANCE,
                new ServiceProvider()
        );

    }

    /**
     * Makes the service wrapper at start, which enables the service while the permissions allow it.
     */
    @Override
    public final void resolve(DependencyResolver resolver) {
        Intrinsics.checkNotNullParameter(resolver, "resolver");
        // Parameters are empty because ServiceProvider reads nothing beyond the resolver.
        resolver.resolve(Reflection.getOrCreateKotlinClass(ServiceWrapper.class), Unit.INSTANCE, new registration.Parameters(new Object[0]));
    }

}
