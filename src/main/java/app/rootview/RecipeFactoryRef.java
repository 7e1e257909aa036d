/*
 * Does the same work as RecipeDefaultFactoryRef, for the BaseContentSource binding qualified
 * "recipe" that RecipeResolver serves. invoke casts its argument to RootViewConfigurationHolder,
 * rejects null, and returns a new BaseContentSource.
 */
package app.rootview;

import app.content.BaseContentSource;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import runtime.Intrinsics;

public final class RecipeFactoryRef extends FunctionReferenceImpl implements Function1 {
    public static final RecipeFactoryRef INSTANCE = new RecipeFactoryRef();

    public RecipeFactoryRef() {
        super(1, BaseContentSource.class, "<init>", "<init>(Lcom/allevan/interfacekit/rootview/RootViewConfigurationHolder;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        RootViewConfigurationHolder rootViewConfigurationHolder = (RootViewConfigurationHolder) obj;
        Intrinsics.checkNotNullParameter(rootViewConfigurationHolder, "p0");
        return new BaseContentSource(rootViewConfigurationHolder);
    }
}
