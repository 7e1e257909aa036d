/*
 * Models the two kinds of rows in the activities list: a card for one activity and a holder for a
 * collection of widgets. Both are value types whose equals, hashCode and toString cover every
 * field, so two rows compare equal only when all their data matches.
 */
package app.activitylist;

import app.list.Identifiable;

import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public interface ListItem {

    /**
     * The row for one activity; getItemId exposes itemId through Identifiable.
     */
    public static final class CardItem implements ListItem, Identifiable {

        public final long itemId;

        public final String name;

        public final String subtitle;

        public final String photo;

        public final Integer order;

        /**
         * Nullable; FavoriteToggleListener treats null the same as false.
         */
        public final Boolean isFavorite;

        public CardItem(long itemId, String name, String subtitle, String photo, Integer order, Boolean isFavorite) {
            this.itemId = itemId;
            this.name = name;
            this.subtitle = subtitle;
            this.photo = photo;
            this.order = order;
            this.isFavorite = isFavorite;
        }

        /**
         * All six fields take part, so a card whose only change is its favourite flag is not equal
         * to its previous version even though itemId is unchanged.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CardItem)) {
                return false;
            }
            CardItem cardItem = (CardItem) obj;
            // The primitive itemId is compared first as the cheapest check.
            if (this.itemId != cardItem.itemId) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.name, (Object) cardItem.name)) {
                return false;
            }
            if (!Intrinsics.areEqual((String) this.subtitle, (String) cardItem.subtitle)) {
                return false;
            }
            if (!Intrinsics.areEqual((String) this.photo, (String) cardItem.photo)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.order, (Object) cardItem.order)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.isFavorite, (Object) cardItem.isFavorite)) {
                return false;
            }
            return true;
        }

        @Override
        public final long getItemId() {
            return this.itemId;
        }

        /**
         * Folds the fields together in declaration order with a factor of 31, so it stays
         * consistent with equals.
         */
        @Override
        public final int hashCode() {
            int favoriteHash = 0;
            int itemIdHash = Long.hashCode(this.itemId) * 31;
            int nameHash = androidx.activity.d_2.a(this.name, itemIdHash, 31);
            String subtitle = this.subtitle;
            // A null subtitle, photo, order or isFavorite adds 0 before the multiply, so null
            // fields still shift the running value.
            int subtitleHash = (nameHash + (subtitle == null ? 0 : subtitle.hashCode())) * 31;
            String photo = this.photo;
            int photoHash = (subtitleHash + (photo == null ? 0 : photo.hashCode())) * 31;
            Integer order = this.order;
            int orderHash = (photoHash + (order == null ? 0 : order.hashCode())) * 31;
            Boolean isFavorite = this.isFavorite;
            if (isFavorite != null) {
                favoriteHash = isFavorite.hashCode();
            }
            // The last field is added without a further multiply.
            return orderHash + favoriteHash;
        }

        @Override
        public final String toString() {
            long itemId = this.itemId;
            String name = this.name;
            String subtitle = this.subtitle;
            String photo = this.photo;
            Integer order = this.order;
            Boolean isFavorite = this.isFavorite;
            return "Card(itemId=" + itemId + ", name=" + name + ", subtitle=" + subtitle + ", photo=" + photo + ", order=" + order + ", isFavorite=" + isFavorite + ")";
        }
    }

    /**
     * A row holding a list of widgets, identified by an integer key.
     */
    public static final class WidgetCollectionHolder implements ListItem {

        public final int key;

        public final List<WidgetCollectionView.Widget> widgets;

        public WidgetCollectionHolder(int key, List<WidgetCollectionView.Widget> widgets) {
            // The widget list must be non-null; an empty list is allowed.
            Intrinsics.checkNotNullParameter(widgets, "widgets");
            this.key = key;
            this.widgets = widgets;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof WidgetCollectionHolder)) {
                return false;
            }
            WidgetCollectionHolder other = (WidgetCollectionHolder) obj;
            // Both the key and the whole widget list must match.
            if (this.key != other.key) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.widgets, (Object) other.widgets)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Example: key 2 with an empty widget list gives 1 + 2 * 31 = 63, since an empty List
            // hashes to 1.
            return this.widgets.hashCode() + (Integer.hashCode(this.key) * 31);
        }

        @Override
        public final String toString() {
            int key = this.key;
            List<WidgetCollectionView.Widget> widgets = this.widgets;
            return "WidgetCollectionHolder(key=" + key + ", widgets=" + widgets + ")";
        }
    }
}
