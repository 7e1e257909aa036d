/*
 * Holds one scheduled event for the timeline: identity, name, optional stage data, the schedule
 * flag and start and end times. equals, hashCode and toString cover only the constructor fields,
 * so the two mutable fields, computedEndDate and viewId, never affect equality. computedEndDate
 * must be assigned before getComputedEndDate is read. viewId starts at -1 until the layout code
 * stores a generated view id there.
 */
package app.timeline;

import androidx.activity.d_2;

import java.time.ZonedDateTime;

import kotlin.jvm.internal.Intrinsics;

public final class EventData {
    /**
     * Left null by the constructor and read through getComputedEndDate, which throws until
     * something assigns it; the row packing and width math in TimelineLayoutRunnable call that
     * getter for every event.
     */
    public ZonedDateTime computedEndDate;
    public final long id;
    public final String name;
    public final Long stageId;
    public final String stageLabel;
    public final Integer stageOrder;
    public final boolean isInMySchedule;
    public final ZonedDateTime startDate;
    public final ZonedDateTime endDate;
    /**
     * Id of the TimelineItemView built for this event; -1 means no view has been created for it
     * yet.
     */
    public int viewId;

    public EventData(long id, String name, Long stageId, String stageLabel, Integer stageOrder, boolean isInMySchedule, ZonedDateTime startDate, ZonedDateTime endDate) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
        this.stageId = stageId;
        this.stageLabel = stageLabel;
        this.stageOrder = stageOrder;
        this.isInMySchedule = isInMySchedule;
        this.startDate = startDate;
        this.endDate = endDate;
        this.viewId = -1;
    }

    public final ZonedDateTime getComputedEndDate() {
        ZonedDateTime zonedDateTime = this.computedEndDate;
        if (zonedDateTime != null) {
            return zonedDateTime;
        }
        // Throws an uninitialized-property exception naming computedEndDate; the throw null after
        // it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("computedEndDate");
        throw null;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventData)) {
            return false;
        }
        EventData eventData = (EventData) obj;
        // Fields are compared in declaration order and the first mismatch returns false;
        // computedEndDate and viewId are left out, so two events differing only in those count as
        // equal.
        if (this.id != eventData.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, eventData.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stageId, eventData.stageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stageLabel, eventData.stageLabel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stageOrder, eventData.stageOrder)) {
            return false;
        }
        if (this.isInMySchedule != eventData.isInMySchedule) {
            return false;
        }
        if (!Intrinsics.areEqual(this.startDate, eventData.startDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.endDate, eventData.endDate)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds the same fields as equals by multiplying by 31 at each step; a null stageId,
        // stageLabel, stageOrder or endDate adds 0 and the schedule flag adds 1 or 0, so equal
        // events give equal hashes.
        int hashCode = Long.hashCode(this.id);
        int hash = d_2.a(this.name, hashCode * 31, 31);
        Long l = this.stageId;
        int hashCode2 = (hash + (l == null ? 0 : l.hashCode())) * 31;
        String str = this.stageLabel;
        int hashCode3 = (hashCode2 + (str == null ? 0 : str.hashCode())) * 31;
        Integer num = this.stageOrder;
        int hashCode4 = (hashCode3 + (num == null ? 0 : num.hashCode())) * 31;
        int hashCode5 = (hashCode4 + (this.isInMySchedule ? 1 : 0)) * 31;
        int hashCode6 = (this.startDate.hashCode() + hashCode5) * 31;
        ZonedDateTime zonedDateTime = this.endDate;
        return hashCode6 + (zonedDateTime != null ? zonedDateTime.hashCode() : 0);
    }

    public final String toString() {
        long j = this.id;
        String str = this.name;
        Long l = this.stageId;
        String str2 = this.stageLabel;
        Integer num = this.stageOrder;
        boolean z = this.isInMySchedule;
        ZonedDateTime zonedDateTime = this.startDate;
        ZonedDateTime zonedDateTime2 = this.endDate;
        StringBuilder sb = new StringBuilder("EventData(id=");
        sb.append(j);
        sb.append(", name=");
        sb.append(str);
        sb.append(", stageId=");
        sb.append(l);
        sb.append(", stageLabel=");
        sb.append(str2);
        sb.append(", stageOrder=");
        sb.append(num);
        sb.append(", isInMySchedule=");
        sb.append(z);
        sb.append(", startDate=");
        sb.append(zonedDateTime);
        sb.append(", endDate=");
        sb.append(zonedDateTime2);
        sb.append(")");
        return sb.toString();
    }
}
