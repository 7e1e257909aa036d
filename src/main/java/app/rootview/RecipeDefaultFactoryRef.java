/*
 * Wraps the BaseContentSource constructor as a one-argument function. invoke casts its argument to
 * RootViewConfigurationHolder, rejects null, and returns a new BaseContentSource.
 * RecipeDefaultResolver calls the shared INSTANCE to serve the unqualified BaseContentSource
 * binding.
 */
package app.rootview;

import app.content.BaseContentSource;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import runtime.Intrinsics;

public final class RecipeDefaultFactoryRef extends FunctionReferenceImpl implements Function1 {
    public static final RecipeDefaultFactoryRef INSTANCE = new RecipeDefaultFactoryRef();

    public RecipeDefaultFactoryRef() {
        super(1, BaseContentSource.class, "<init>", "<init>(Lcom/allevan/interfacekit/rootview/RootViewConfigurationHolder;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        RootViewConfigurationHolder rootViewConfigurationHolder = (RootViewConfigurationHolder) obj;
        Intrinsics.checkNotNullParameter(rootViewConfigurationHolder, "p0");
        return new BaseContentSource(rootViewConfigurationHolder);
    }
}
