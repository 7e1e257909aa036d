/*
 * Pairs a ScheduleItem with one TimeSlot as an immutable value, and bases equality and hashing on
 * both fields so that entries can be compared or used as keys.
 */
package schedule3;

import com.allevan.event.scheduleItem.ScheduleItem;

import kotlin.jvm.internal.Intrinsics;

import timing.TimeSlot;

public final class ScheduleEntry {

    public final ScheduleItem scheduleItem;
    public final TimeSlot timeSlot;

    public ScheduleEntry(ScheduleItem scheduleItem, TimeSlot timeSlot) {
        this.scheduleItem = scheduleItem;
        this.timeSlot = timeSlot;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScheduleEntry)) {
            return false;
        }
        ScheduleEntry otherEntity = (ScheduleEntry) other;
        if (!Intrinsics.areEqual(this.scheduleItem, otherEntity.scheduleItem)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timeSlot, otherEntity.timeSlot)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Computed as 31 * item hash + slot hash; equals accepts null fields through areEqual, but
        // this method needs both fields to be non-null.
        int result = this.scheduleItem.hashCode();
        result = 31 * result + this.timeSlot.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The printed label reads TimedScheduleItem, not the class name, which matters when
        // searching logs.
        return "TimedScheduleItem(scheduleItem=" + this.scheduleItem + ", timeSlot=" + this.timeSlot + ")";
    }
}
