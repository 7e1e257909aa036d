/*
 * Tap handler bound to one event: after checking that the View argument is non-null, it calls
 * onClick with the captured event rather than the view, and returns Unit.
 */
package app.timeline;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OnEventTapLambda extends Lambda implements Function1 {
    public final EventData event;
    public final Function1<EventData, Unit> onClick;

    public OnEventTapLambda(EventData eventData, Function1 function) {
        super(1);
        this.onClick = function;
        this.event = eventData;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        this.onClick.invoke(this.event);
        return Unit.INSTANCE;
    }
}
