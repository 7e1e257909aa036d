/*
 * Supplies RootViewModule's unqualified BaseContentSource binding. invoke takes the resolver and
 * the call parameters and resolves the RootViewConfigurationHolder through that resolver, with the
 * Unit qualifier and empty parameters. It passes the holder to RecipeDefaultFactoryRef, which
 * constructs a new BaseContentSource. The holder is bound with BindingKind.SINGLETON, so the
 * content sources built here receive whatever single holder that binding yields.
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

public final class RecipeDefaultResolver extends Lambda implements Function2 {
    public RecipeDefaultResolver() {
        super(2);
        RecipeDefaultFactoryRef recipeDefaultFactoryRef = RecipeDefaultFactoryRef.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DependencyResolver dependencyResolver = (DependencyResolver) obj;
        Parameters parameters = (Parameters) obj2;
        Intrinsics.checkNotNullParameter(dependencyResolver, "$this$null");
        Intrinsics.checkNotNullParameter(parameters, "it");
        RecipeDefaultFactoryRef recipeDefaultFactoryRef = RecipeDefaultFactoryRef.INSTANCE;
        Object[] objArr = new Object[0];
        Unit unitValue = Unit.INSTANCE;
        Object resolve = ServiceLocator.resolve(dependencyResolver.resolve(Reflection.getOrCreateKotlinClass(RootViewConfigurationHolder.class), unitValue, new Parameters(Arrays.copyOf(objArr, 0))));
        return recipeDefaultFactoryRef.invoke(resolve);
    }
}
