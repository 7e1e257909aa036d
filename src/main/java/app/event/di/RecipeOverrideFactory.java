/*
 * Provider bound for RecipeOverride under "recipeOverride". It resolves a Context, the
 * EventDataImporter and the EventConfigurationHolder, then hands them to
 * RecipeOverrideConstructorRef.
 */
package app.event.di;

import android.content.Context;

import app.common.ServiceLocator;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.Unit;

import recipe.EventConfigurationHolder;

import registration.Parameters;

import resolution.DependencyResolver;

public final class RecipeOverrideFactory extends Lambda implements Function2 {
    public RecipeOverrideFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        DependencyResolver bindProvider = (DependencyResolver) obj;
        Intrinsics.checkNotNullParameter(bindProvider, "$this$null");
        Intrinsics.checkNotNullParameter((Parameters) obj2, "it");
        // The three lookups use this resolver with Unit.INSTANCE and empty Parameters, in the order the
        // constructor reference expects: Context, importer, holder. A lookup that returns the
        // wrong type fails when RecipeOverrideConstructorRef casts it.
        return RecipeOverrideConstructorRef.INSTANCE.invoke(ServiceLocator.resolve(bindProvider.resolve(Reflection.getOrCreateKotlinClass(Context.class), Unit.INSTANCE, new Parameters(new Object[0]))), ServiceLocator.resolve(bindProvider.resolve(Reflection.getOrCreateKotlinClass(EventDataImporter.class), Unit.INSTANCE, new Parameters(new Object[0]))), ServiceLocator.resolve(bindProvider.resolve(Reflection.getOrCreateKotlinClass(EventConfigurationHolder.class), Unit.INSTANCE, new Parameters(new Object[0]))));
    }
}
