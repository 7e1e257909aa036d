/*
 * Factory lambda for the configuration holder binding: after null-checking both arguments it
 * ignores them and returns a new PelveVikConfigurationHolder, so sharing comes only from the
 * SINGLETON binding in PelveVikModule.
 */
package pelvevik;

import com.allevan.pelvevik.recipe.PelveVikConfigurationHolder;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HolderProvider extends Lambda implements Function2 {
    public HolderProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object $this$null, Object it) {
        Intrinsics.checkNotNullParameter($this$null, "$this$null");
        Intrinsics.checkNotNullParameter(it, "it");
        return new PelveVikConfigurationHolder();
    }

}
