/*
 * Function reference to the Recipe constructor that takes the PelveVik configuration holder.
 * RecipeProvider calls its shared INSTANCE with the resolved holder, and invoke null-checks, casts
 * and builds a new Recipe on each call.
 */
package pelvevik;

import com.allevan.pelvevik.recipe.PelveVikConfigurationHolder;
import com.allevan.pelvevik.recipe.Recipe;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class RecipeConstructor extends FunctionReferenceImpl implements Function1 {
    public static final RecipeConstructor INSTANCE = new RecipeConstructor();

    public RecipeConstructor() {
        super(1, Recipe.class, "<init>", "<init>(Lcom/allevan/pelvevik/recipe/PelveVikConfigurationHolder;)V", 0);
    }

    @Override
    public final Object invoke(Object holder) {
        Intrinsics.checkNotNullParameter(holder, "p0");
        return new Recipe((PelveVikConfigurationHolder) holder);
    }
}
