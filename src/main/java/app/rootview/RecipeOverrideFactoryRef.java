/*
 * Wraps the AssetContentSource constructor as a two-argument function that takes a Context first
 * and a RootViewConfigurationHolder second. invoke casts both, rejects null for either one, and
 * returns a new AssetContentSource. RecipeOverrideResolver calls the shared INSTANCE to serve the
 * binding qualified "recipeOverride".
 */
package app.rootview;

import android.content.Context;

import app.content.AssetContentSource;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;
import runtime.Intrinsics;

public final class RecipeOverrideFactoryRef extends FunctionReferenceImpl implements Function2 {
    public static final RecipeOverrideFactoryRef INSTANCE = new RecipeOverrideFactoryRef();

    public RecipeOverrideFactoryRef() {
        super(2, AssetContentSource.class, "<init>", "<init>(Landroid/content/Context;Lcom/allevan/interfacekit/rootview/RootViewConfigurationHolder;)V", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // If the arguments are passed in the other order, these casts throw ClassCastException.
        Context context = (Context) obj;
        RootViewConfigurationHolder rootViewConfigurationHolder = (RootViewConfigurationHolder) obj2;
        Intrinsics.checkNotNullParameter(context, "p0");
        Intrinsics.checkNotNullParameter(rootViewConfigurationHolder, "p1");
        return new AssetContentSource(context, rootViewConfigurationHolder);
    }
}
