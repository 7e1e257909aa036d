package app.rootview;

import android.content.Context;

import binding.Parameters;

import core.UnitValue;

import functions.Function2;

import injection.Resolution;

import java.util.Arrays;

import resolver.DependencyResolver;

import runtime.Intrinsics;
import runtime.LambdaBase;
import runtime.Reflection;

/**
 * Factory for the "recipeOverride" AssetContentSource binding. It resolves an unqualified Context
 * and the singleton configuration holder.
 */
public final class RecipeOverrideResolver extends LambdaBase implements Function2 {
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
        UnitValue unitValue = UnitValue.INSTANCE;
        Object resolve = Resolution.unwrap(dependencyResolver.resolve(Reflection.getOrCreateKotlinClass(Context.class), unitValue, new Parameters(Arrays.copyOf(objArr, 0))));
        Object[] objArr2 = new Object[0];
        Object resolve2 = Resolution.unwrap(dependencyResolver.resolve(Reflection.getOrCreateKotlinClass(RootViewConfigurationHolder.class), unitValue, new Parameters(Arrays.copyOf(objArr2, 0))));
        // Order matters: the reference expects Context first and the holder second. Swapping them
        // fails its casts.
        return recipeOverrideFactoryRef.invoke(resolve, resolve2);
    }
}
