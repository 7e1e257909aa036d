/*
 * Factory for the Recipe provider binding. It resolves the PelveVik configuration holder from the
 * receiver resolver with a Unit qualifier and empty parameters, then calls RecipeConstructor to
 * build a new Recipe around it. The second argument is only null-checked.
 */
package pelvevik;

import app.common.ServiceLocator;

import com.allevan.pelvevik.recipe.PelveVikConfigurationHolder;

import registration.Parameters;

import resolution.DependencyResolver;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class RecipeProvider extends Lambda implements Function2 {
    public RecipeProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object $this$null, Object it) {
        DependencyResolver resolver = (DependencyResolver) $this$null;
        Intrinsics.checkNotNullParameter(resolver, "$this$null");
        Intrinsics.checkNotNullParameter(it, "it");
        // Each resolution yields a new Recipe, but the holder is bound as a singleton, so every
        // Recipe sees the same configuration.
        return RecipeConstructor.INSTANCE.invoke(
                ServiceLocator.resolve(
                        resolver.resolve(
                                Reflection.getOrCreateKotlinClass(
                                        PelveVikConfigurationHolder.class
                                ),
                                Unit.INSTANCE,
                                new Parameters(new Object[0])
                        )
                )
        );
    }
}
