/*
 * Captures one new EventData. Given an old item, it returns a boxed Boolean saying whether
 * EventDiffCallback.isSameItem matches the two, so callers can search a list for the new item's
 * old counterpart.
 */
package app.timeline;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NewItemCheckLambda extends Lambda implements Function1 {
    public final EventData newItem;

    public NewItemCheckLambda(EventData eventData) {
        super(1);
        this.newItem = eventData;
    }

    @Override
    public final Object invoke(Object obj) {
        EventData eventData = (EventData) obj;
        Intrinsics.checkNotNullParameter(eventData, "oldItem");
        EventDiffCallback.INSTANCE.getClass();
        return EventDiffCallback.isSameItem(eventData, this.newItem);
    }
}
