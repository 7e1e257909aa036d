/*
 * Function reference to the two-argument RecipeOverride constructor, used through INSTANCE by
 * RecipeOverrideProvider. invoke takes a Context and then a configuration holder, null-checks
 * both, casts them and builds a new RecipeOverride each time.
 */
package pelvevik;

import android.content.Context;

import com.allevan.pelvevik.recipe.PelveVikConfigurationHolder;
import com.allevan.pelvevik.recipe.RecipeOverride;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class RecipeOverrideConstructor extends FunctionReferenceImpl implements Function2 {
    public static final RecipeOverrideConstructor INSTANCE = new RecipeOverrideConstructor();

    public RecipeOverrideConstructor() {
        super(2, RecipeOverride.class, "<init>", "<init>(Landroid/content/Context;Lcom/allevan/pelvevik/recipe/PelveVikConfigurationHolder;)V", 0);
    }

    @Override
    public final Object invoke(Object context, Object holder) {
        Intrinsics.checkNotNullParameter(context, "p0");
        Intrinsics.checkNotNullParameter(holder, "p1");
        // The argument order must match the descriptor passed to super: context first, holder
        // second.
        return new RecipeOverride((Context) context, (PelveVikConfigurationHolder) holder);
    }
}
