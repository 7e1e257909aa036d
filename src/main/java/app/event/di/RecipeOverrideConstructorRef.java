/*
 * Constructor reference for RecipeOverride, taking three untyped arguments in the order Context,
 * EventDataImporter, EventConfigurationHolder. RecipeOverrideFactory resolves them and calls
 * invoke.
 */
package app.event.di;

import android.content.Context;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import recipe.EventConfigurationHolder;
import recipe.RecipeOverride;

public final class RecipeOverrideConstructorRef extends FunctionReferenceImpl implements Function3 {
    public static final RecipeOverrideConstructorRef INSTANCE = new RecipeOverrideConstructorRef();

    public RecipeOverrideConstructorRef() {
        // Metadata only: arity 3, the owner class and the constructor name; invoke does the
        // construction itself.
        super(3, RecipeOverride.class, "<init>", "<init>(Landroid/content/Context;Lcom/allevan/event/EventDataProcessor;Lcom/allevan/event/recipe/EventConfigurationHolder;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The casts run before the null checks, so a wrong type throws ClassCastException while a
        // null throws from checkNotNullParameter with its "p" name.
        Context p0 = (Context) obj;
        EventDataImporter p1 = (EventDataImporter) obj2;
        EventConfigurationHolder p2 = (EventConfigurationHolder) obj3;
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        Intrinsics.checkNotNullParameter(p2, "p2");
        return new RecipeOverride(p0, p1, p2);
    }
}
