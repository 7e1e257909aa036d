/*
 * Supplies the AssetContentSource binding qualified "recipeOverride". invoke resolves a Context
 * and then the RootViewConfigurationHolder from the given resolver, both with the Unit qualifier
 * and empty parameters. It passes them in that order to RecipeOverrideFactoryRef. The call
 * parameters are checked for null but are not forwarded.
 */
package app.rootview;

import android.content.Context;

import registration.Parameters;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import app.common.ServiceLocator;

import java.util.Arrays;

import resolution.DependencyResolver;

import runtime.Intrinsics;
import kotlin.jvm.internal.Lambda;
import runtime.Reflection;

public final class RecipeOverrideResolver extends Lambda implements Function2 {
    public RecipeOverrideResolver() {
        super(2);
        RecipeOverrideFactoryRef recipeOverrideFactoryRef = RecipeOverrideFactoryRef.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DependencyResolver dependencyResolver = (DependencyResolver) obj;
        Parameters parameters = (Parameters) obj2;
        Intrinsics.checkNotNullParameter(dependencyResolver, "$this$null");
        Intrinsics.checkNotNullParameter(parameters, "it");
        RecipeOverrideFactoryRef recipeOverrideFactoryRef = RecipeOverrideFactoryRef.INSTANCE;
        Object[] objArr = new Object[0];
        Unit unitValue = Unit.INSTANCE;
        // RootViewModule registers no Context, so this lookup relies on an unqualified Context
        // binding from elsewhere in the container.
        Object resolve = ServiceLocator.resolve(dependencyResolver.resolve(Reflection.getOrCreateKotlinClass(Context.class), unitValue, new Parameters(Arrays.copyOf(objArr, 0))));
        Object[] objArr2 = new Object[0];
        Object resolve2 = ServiceLocator.resolve(dependencyResolver.resolve(Reflection.getOrCreateKotlinClass(RootViewConfigurationHolder.class), unitValue, new Parameters(Arrays.copyOf(objArr2, 0))));
        // The order here matches the factory's parameter order: Context first, holder second.
        return recipeOverrideFactoryRef.invoke(resolve, resolve2);
    }
}
