/*
 * Wraps a no-argument action as a one-argument function that takes the clicked View. invoke checks
 * the argument, runs the action once and returns Unit.
 */
package app.viewclick;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewClickListener extends Lambda implements Function1 {
    public final Function0<Unit> onClick;

    public ViewClickListener(Function0<Unit> onClick) {
        // Arity 1 matches the single View argument.
        super(1);
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-View argument throws ClassCastException and null throws in the check, so the
        // action then does not run.
        Intrinsics.checkNotNullParameter((View) obj, "it");
        this.onClick.invoke();
        return Unit.INSTANCE;
    }
}
