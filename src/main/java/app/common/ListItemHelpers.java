/*
 * Two helpers: one reads an item from a list, the other builds a ContentId from first and second.
 */
package app.common;

import com.google.android.gms.internal.measurement.q3_2;
import com.google.android.gms.internal.measurement.y_2;

import content.ContentId;

import java.util.ArrayList;

import yi.j_2;

public final class ListItemHelpers {
    /**
     * index goes only to q3_2.h along with the enum's name; the item returned is the one at
     * position.
     */
    public static final Object getEnumIndexedItem(y_2 type, int index, ArrayList arrayList, int position) {
        q3_2.h(type.name(), index, arrayList);
        return arrayList.get(position);
    }

    public static final ContentId buildPayload(ContentId.Companion companion, String companionName, String value, String valueName, String first, String second) {
        j_2.e(companion, companionName);
        j_2.e(value, valueName);
        ContentId contentId = new ContentId(first, second);

        return contentId;
    }
}
