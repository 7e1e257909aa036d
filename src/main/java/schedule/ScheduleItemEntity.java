/*
 * Holds one schedule item row as an immutable value: two ids, an optional stage, three text fields
 * and two string lists. equals and hashCode cover all eight fields, and toString prints them in
 * declaration order.
 */
package schedule;

import androidx.activity.d_2;

import java.util.List;

import qa.b_2;

import yi.j_2;

public final class ScheduleItemEntity {
    public final long id;
    public final long activityId;
    /**
     * Boxed so an item can have no stage; the DAO writes SQL NULL in that case.
     */
    public final Long stageId;
    public final String name;
    public final String subtitle;
    public final String description;
    public final List<String> photos;
    public final List<String> tags;

    public ScheduleItemEntity(
        long id,
        long activityId,
        Long stageId,
        String name,
        String subtitle,
        String description,
        List<String> photos,
        List<String> tags
    ) {
        j_2.e(name, "name");
        j_2.e(photos, "photos");
        j_2.e(tags, "tags");
        this.id = id;
        this.activityId = activityId;
        this.stageId = stageId;
        this.name = name;
        this.subtitle = subtitle;
        this.description = description;
        this.photos = photos;
        this.tags = tags;
    }

    /**
     * The two longs are compared directly and the other six fields through j_2.a; a difference in
     * any one field makes the items unequal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScheduleItemEntity)) {
            return false;
        }
        ScheduleItemEntity entity = (ScheduleItemEntity) other;
        if (id != entity.id) {
            return false;
        }
        if (activityId != entity.activityId) {
            return false;
        }
        if (!j_2.a(stageId, entity.stageId)) {
            return false;
        }
        if (!j_2.a(name, entity.name)) {
            return false;
        }
        if (!j_2.a(subtitle, entity.subtitle)) {
            return false;
        }
        if (!j_2.a(description, entity.description)) {
            return false;
        }
        if (!j_2.a(photos, entity.photos)) {
            return false;
        }
        if (!j_2.a(tags, entity.tags)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step adds one field's hash and multiplies by 31; for id 1 and activityId 2 this
        // gives 1*31 = 31, then (2 + 31)*31 = 1023. A field added to equals must also be folded in
        // here so equal items keep equal hashes.
        int result = Long.hashCode(id) * 31;
        result = (Long.hashCode(activityId) + result) * 31;
        // A null stageId, subtitle or description contributes 0 rather than throwing.
        result = (result + (stageId == null ? 0 : stageId.hashCode())) * 31;
        result = d_2.a(name, result, 31);
        result = (result + (subtitle == null ? 0 : subtitle.hashCode())) * 31;
        result = (result + (description != null ? description.hashCode() : 0)) * 31;
        result = b_2.a(photos, result, 31);
        // tags is added last, with no further multiply.
        return tags.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "ScheduleItemEntity(id=" + id + ", activityId=" + activityId + ", stageId=" + stageId
                + ", name=" + name + ", subtitle=" + subtitle + ", description=" + description
                + ", photos=" + photos + ", tags=" + tags + ")";
    }
}
