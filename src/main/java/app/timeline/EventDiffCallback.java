/*
 * Gives two EventData comparisons: a reports full equality through EventData.equals, while b uses
 * isSameItem, which skips the schedule flag and stage order. An event whose only change is one of
 * those fields therefore passes b but fails a. isSameItem is static so NewItemCheckLambda can
 * reuse it.
 */
package app.timeline;

import kotlin.jvm.internal.Intrinsics;

public final class EventDiffCallback extends androidx.recyclerview.widget.p_2.e_2 {
    public static final EventDiffCallback INSTANCE = new EventDiffCallback();

    // Compares everything except the schedule flag and the stage order
    public static boolean isSameItem(EventData oldItem, EventData newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return oldItem.id == newItem.id && Intrinsics.areEqual(oldItem.name, newItem.name) && Intrinsics.areEqual(oldItem.stageId, newItem.stageId)
                && Intrinsics.areEqual(oldItem.stageLabel, newItem.stageLabel) && Intrinsics.areEqual(oldItem.startDate, newItem.startDate) && Intrinsics.areEqual(oldItem.endDate, newItem.endDate);
    }

    @Override // androidx.recyclerview.widget.p_2.e_2
    public final boolean a(Object obj, Object obj2) {
        return Intrinsics.areEqual((EventData) obj, (EventData) obj2);
    }

    @Override // androidx.recyclerview.widget.p_2.e_2
    public final boolean b(Object obj, Object obj2) {
        return isSameItem((EventData) obj, (EventData) obj2);
    }
}
