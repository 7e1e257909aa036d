package app.rootview;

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
 * Factory for the "recipe" BaseContentSource binding. It resolves the configuration holder and
 * passes it to the constructor reference.
 */
public final class RecipeResolver extends LambdaBase implements Function2 {
    public RecipeResolver() {
        super(2);
        RecipeFactoryRef recipeFactoryRef = RecipeFactoryRef.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DependencyResolver dependencyResolver = (DependencyResolver) obj;
        Parameters parameters = (Parameters) obj2;
        Intrinsics.checkNotNullParameter(dependencyResolver, "$this$null");
        Intrinsics.checkNotNullParameter(parameters, "it");
        RecipeFactoryRef recipeFactoryRef = RecipeFactoryRef.INSTANCE;
        Object[] objArr = new Object[0];
        UnitValue unitValue = UnitValue.INSTANCE;
        // The holder is singleton-bound, so every source built here shares one configuration.
        Object resolve = Resolution.unwrap(dependencyResolver.resolve(Reflection.getOrCreateKotlinClass(RootViewConfigurationHolder.class), unitValue, new Parameters(Arrays.copyOf(objArr, 0))));
        return recipeFactoryRef.invoke(resolve);
    }
}
