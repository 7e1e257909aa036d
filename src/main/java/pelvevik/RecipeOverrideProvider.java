/*
 * Factory for the RecipeOverride provider binding. It resolves the Context and the PelveVik
 * configuration holder from the receiver resolver, each with a Unit qualifier and no parameters,
 * and passes them in that order to RecipeOverrideConstructor. Because it is bound as a provider,
 * each resolution returns a new RecipeOverride, while the holder underneath is bound as a
 * singleton.
 */
package pelvevik;

import android.content.Context;

import app.common.ServiceLocator;

import com.allevan.pelvevik.recipe.PelveVikConfigurationHolder;

import registration.Parameters;

import resolution.DependencyResolver;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class RecipeOverrideProvider extends Lambda implements Function2 {
    public RecipeOverrideProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object $this$null, Object it) {
        DependencyResolver resolver = (DependencyResolver) $this$null;
        Intrinsics.checkNotNullParameter(resolver, "$this$null");
        Intrinsics.checkNotNullParameter(it, "it");
        // Context is resolved before the holder, matching the constructor's parameter order.
        return RecipeOverrideConstructor.INSTANCE.invoke(
                ServiceLocator.resolve(
                        resolver.resolve(
                                Reflection.getOrCreateKotlinClass(Context.class),
                                Unit.INSTANCE,
                                new Parameters(new Object[0])
                        )
                ),
                ServiceLocator.resolve(
                        resolver.resolve(
                                Reflection.getOrCreateKotlinClass(PelveVikConfigurationHolder.class),
                                Unit.INSTANCE,
                                new Parameters(new Object[0])
                        )
                )
        );
    }
}
