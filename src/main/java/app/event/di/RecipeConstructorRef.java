/*
 * Constructor reference for EventRecipe. invoke casts its two untyped arguments to
 * EventDataImporter and EventConfigurationHolder, null-checks them and builds the recipe, while
 * RecipeFactory resolves and passes them.
 */
package app.event.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import recipe.EventConfigurationHolder;
import recipe.EventRecipe;

public final class RecipeConstructorRef extends FunctionReferenceImpl implements Function2 {
    public static final RecipeConstructorRef INSTANCE = new RecipeConstructorRef();

    public RecipeConstructorRef() {
        // The super call records arity 2, the owner class, "<init>" and a signature string as
        // reference metadata; invoke never reads them.
        super(2, EventRecipe.class, "<init>", "<init>(Lcom/allevan/event/EventDataProcessor;Lcom/allevan/event/recipe/EventConfigurationHolder;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A non-null argument of the wrong type fails here with ClassCastException, before the
        // null checks below.
        EventDataImporter p0 = (EventDataImporter) obj;
        EventConfigurationHolder p1 = (EventConfigurationHolder) obj2;
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        return new EventRecipe(p0, p1);
    }
}
