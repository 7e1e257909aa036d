/*
 * Value holder for one item's detail screen: id, text fields, photo reference, schedule entries
 * and a widget collection key, exposed to lists through getItemId. equals compares every field and
 * treats two nulls as equal. hashCode mixes the same fields, so equal instances hash alike, and
 * toString prints them all.
 */
package app.detail;

import androidx.activity.d_2;

import app.list.ListItem;
import app.util.HashCodes;

import com.allevan.event.scheduleItem.ui.ScheduleItemViewData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DetailViewData implements ListItem {
    public final long itemId;
    public final String name;
    public final String subtitle;
    public final CharSequence description;
    public final String photo;
    public final List<ScheduleItemViewData> scheduleItemList;
    public final String widgetCollectionKey;

    public DetailViewData(long itemId, String name, String subtitle, CharSequence description, String photo, List<ScheduleItemViewData> scheduleItemList, String widgetCollectionKey) {
        // Only the schedule list is checked here; the other reference fields are stored without a
        // null check.
        Intrinsics.checkNotNullParameter(scheduleItemList, "scheduleItemList");
        this.itemId = itemId;
        this.name = name;
        this.subtitle = subtitle;
        this.description = description;
        this.photo = photo;
        this.scheduleItemList = scheduleItemList;
        this.widgetCollectionKey = widgetCollectionKey;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DetailViewData)) {
            return false;
        }
        DetailViewData detailViewData = (DetailViewData) obj;
        // The id comparison runs first, so instances with different ids return before any string
        // or list is compared.
        if (this.itemId != detailViewData.itemId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, detailViewData.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitle, detailViewData.subtitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, detailViewData.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.photo, detailViewData.photo)) {
            return false;
        }
        // List equality is element by element, so two instances holding separate but equal lists
        // compare equal.
        if (!Intrinsics.areEqual(this.scheduleItemList, detailViewData.scheduleItemList)) {
            return false;
        }
        return Intrinsics.areEqual(this.widgetCollectionKey, detailViewData.widgetCollectionKey);
    }

    @Override
    public final long getItemId() {
        return this.itemId;
    }

    @Override
    public final int hashCode() {
        // Uses the 31-multiplier pattern: the running value is multiplied by 31 before each next
        // field's hash is added, and a null subtitle counts as 0. For example, itemId 5 has
        // Long.hashCode 5, so the seed passed on is 155.
        int hash = (d_2.a(this.name, Long.hashCode(this.itemId) * 31, 31) + (this.subtitle == null ? 0 : this.subtitle.hashCode())) * 31;
        CharSequence charSequence = this.description;
        // A null description or photo contributes 0, keeping the hash consistent with equals,
        // which treats nulls as equal.
        int hash2 = HashCodes.combine(this.scheduleItemList, (((hash + (charSequence == null ? 0 : charSequence.hashCode())) * 31) + (this.photo == null ? 0 : this.photo.hashCode())) * 31, 31);
        String str = this.widgetCollectionKey;
        return hash2 + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints the fields in declaration order; a null field appears as the text null.
        return "DetailViewData(itemId=" + this.itemId + ", name=" + this.name + ", subtitle=" + this.subtitle + ", description=" + this.description + ", photo=" + this.photo + ", scheduleItemList=" + this.scheduleItemList + ", widgetCollectionKey=" + this.widgetCollectionKey + ')';
    }
}
