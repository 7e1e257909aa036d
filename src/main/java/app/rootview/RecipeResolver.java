/*
 * Supplies the BaseContentSource binding qualified "recipe". invoke resolves the
 * RootViewConfigurationHolder through the given resolver, with the Unit qualifier and empty
 * parameters, and passes it to RecipeFactoryRef, which returns a new BaseContentSource. It does
 * the same work as RecipeDefaultResolver; RootViewModule binds the two under different qualifiers.
 */
package app.rootview;

import registration.Parameters;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import app.common.ServiceLocator;

import java.util.Arrays;

import resolution.DependencyResolver;

import runtime.Intrinsics;
import kotlin.jvm.internal.Lambda;
import runtime.Reflection;

public final class RecipeResolver extends Lambda implements Function2 {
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
        Unit unitValue = Unit.INSTANCE;
        Object resolve = ServiceLocator.resolve(dependencyResolver.resolve(Reflection.getOrCreateKotlinClass(RootViewConfigurationHolder.class), unitValue, new Parameters(Arrays.copyOf(objArr, 0))));
        return recipeFactoryRef.invoke(resolve);
    }
}
