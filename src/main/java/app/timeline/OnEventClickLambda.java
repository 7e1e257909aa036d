/*
 * Click handler bound to one event: after checking that the View argument is non-null, it ignores
 * the view, passes the captured event to the stored function named timezoneProvider, and returns
 * Unit.
 */
package app.timeline;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OnEventClickLambda extends Lambda implements Function1 {
    public final EventData event;
    public final Function1<EventData, Unit> timezoneProvider;

    public OnEventClickLambda(EventData eventData, Function1 function) {
        super(1);
        this.timezoneProvider = function;
        this.event = eventData;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        this.timezoneProvider.invoke(this.event);
        return Unit.INSTANCE;
    }
}
