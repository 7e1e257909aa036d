/*
 * Provider bound for EventRecipe under the "recipe" qualifier. It resolves the importer and the
 * configuration holder, then lets RecipeConstructorRef cast them and build the recipe.
 */
package app.event.di;

import app.common.ServiceLocator;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.Unit;

import recipe.EventConfigurationHolder;

import registration.Parameters;

import resolution.DependencyResolver;

public final class RecipeFactory extends Lambda implements Function2 {
    public RecipeFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        DependencyResolver bindProvider = (DependencyResolver) obj;
        Intrinsics.checkNotNullParameter(bindProvider, "$this$null");
        Intrinsics.checkNotNullParameter((Parameters) obj2, "it");
        // The resolved values stay untyped until RecipeConstructorRef casts them. The
        // EventDataImporter lookup reaches SyncClientFactory, and the holder lookup reaches the
        // SINGLETON EventConfigurationHolder binding.
        return RecipeConstructorRef.INSTANCE.invoke(ServiceLocator.resolve(bindProvider.resolve(Reflection.getOrCreateKotlinClass(EventDataImporter.class), Unit.INSTANCE, new Parameters(new Object[0]))), ServiceLocator.resolve(bindProvider.resolve(Reflection.getOrCreateKotlinClass(EventConfigurationHolder.class), Unit.INSTANCE, new Parameters(new Object[0]))));
    }
}
