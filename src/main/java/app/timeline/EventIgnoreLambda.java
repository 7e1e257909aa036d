/*
 * A shared one-argument function: it casts the argument to EventData, rejects null and returns
 * Unit, with no other effect on the event.
 */
package app.timeline;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EventIgnoreLambda extends Lambda implements Function1 {
    public static final EventIgnoreLambda INSTANCE = new EventIgnoreLambda();

    public EventIgnoreLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((EventData) obj, "it");
        return Unit.INSTANCE;
    }
}
