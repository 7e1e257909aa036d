/*
 * Holds one stored time slot row: its id, the id of the schedule item it belongs to, and its day,
 * start and end as text. The class is immutable, and equality, hashing and the string form all
 * cover the five fields, so two rows read from the database are equal only when every column
 * matches.
 */
package timeslot;

import kotlin.jvm.internal.Intrinsics;

public final class TimeSlotEntity {

    public final long id;
    public final long scheduleItemId;
    public final String dayOfEventText;
    public final String startDateText;
    public final String endDateText;

    public TimeSlotEntity(
            long id, long scheduleItemId, String dayOfEventText, String startDateText, String endDateText
    ) {
        super();
        // dayOfEventText is the only text field that must be non-null; startDateText and
        // endDateText may be null.
        Intrinsics.checkNotNullParameter(dayOfEventText, "dayOfEventText");
        this.id = id;
        this.scheduleItemId = scheduleItemId;
        this.dayOfEventText = dayOfEventText;
        this.startDateText = startDateText;
        this.endDateText = endDateText;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TimeSlotEntity)) {
            return false;
        }
        TimeSlotEntity otherEntity = (TimeSlotEntity) other;
        if (this.id != otherEntity.id) {
            return false;
        }
        if (this.scheduleItemId != otherEntity.scheduleItemId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dayOfEventText, otherEntity.dayOfEventText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.startDateText, otherEntity.startDateText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.endDateText, otherEntity.endDateText)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the 64-bit value into 32 bits by xoring its two halves, so an id of
        // 5 hashes to 5.
        int result = Long.hashCode(this.id);
        result = 31 * result +  Long.hashCode(this.scheduleItemId);
        // No null guard is needed because the constructor rejects a null dayOfEventText; the two
        // optional fields hash to 0 when they are null.
        result = 31 * result + this.dayOfEventText.hashCode();
        result = 31 * result + (this.startDateText == null ? 0 : this.startDateText.hashCode());
        result = 31 * result + (this.endDateText == null ? 0 : this.endDateText.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "TimeSlotEntity(id="
                + this.id
                + ", scheduleItemId="
                + this.scheduleItemId
                + ", dayOfEventText="
                + this.dayOfEventText
                + ", startDateText="
                + this.startDateText
                + ", endDateText="
                + this.endDateText
                + ")";
    }
}
