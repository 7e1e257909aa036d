/*
 * Immutable value types for a filtering bar: FilteringBarData wraps a list of Filter entries, and
 * each Filter carries an id, a position, a label, a selection flag and a tap action. Both types
 * define equals, hashCode and toString over their fields. Two bars compare equal when j_2.a
 * accepts their filter lists, and a Filter's hash mixes id, index, name, showArrow, isSelected and
 * onTap in that order with the factor 31.
 */
package filtering;

import actions.FilterTapAction;

import androidx.activity.d_2;

import functions.ResultSupplier;

import java.util.List;

import kotlin.Unit;

import yi.j_2;

public final class FilteringBarData {
    /**
     * The list is kept as passed in, not copied, so changing its contents after construction
     * changes both equality and the hash.
     */
    public final List<Filter> filters;

    public FilteringBarData(List<Filter> list) {
        this.filters = list;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FilteringBarData)) {
            return false;
        }
        FilteringBarData data = (FilteringBarData) obj;
        if (!j_2.a(this.filters, data.filters)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.filters.hashCode();
    }

    public final String toString() {
        return "FilteringBarData(filters=" + this.filters + ")";
    }

    public static final class Filter {
        public final String id;
        public final int index;
        public final boolean isSelected;
        public final String name;
        public final ResultSupplier<Unit> onTap;
        public final boolean showArrow;

        public Filter(String id, int index, String name, boolean isSelected, FilterTapAction onTap) {
            j_2.e(id, "id");
            this.id = id;
            this.index = index;
            this.name = name;
            // showArrow is not a constructor parameter, so every Filter built here has it set to
            // true and it never tells two Filters apart in equals or hashCode.
            this.showArrow = true;
            this.isSelected = isSelected;
            this.onTap = onTap;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Filter)) {
                return false;
            }
            Filter filter = (Filter) obj;
            String ownId = this.id;
            String otherId = filter.id;
            if (!j_2.a(ownId, otherId)) {
                return false;
            }
            if (this.index != filter.index) {
                return false;
            }
            if (!j_2.a(this.name, filter.name)) {
                return false;
            }
            if (this.showArrow != filter.showArrow) {
                return false;
            }
            if (this.isSelected != filter.isSelected) {
                return false;
            }
            if (!j_2.a(this.onTap, filter.onTap)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            int idHash = this.id.hashCode();
            // Integer.hashCode(index) is the index itself, so for idHash 10 and index 2 this gives
            // (2 + 310) * 31 = 9672 before the name is folded in.
            int indexHash = (Integer.hashCode(this.index) + (idHash * 31)) * 31;
            int nameHash = d_2.a(this.name, indexHash, 31);
            int arrowBit = this.showArrow ? 1 : 0;
            // selectedBit starts at 1 and drops to 0 only when isSelected is false; arrowBit
            // likewise ends as exactly 1 or 0.
            int selectedBit = 1;
            if (arrowBit != 0) {
                arrowBit = 1;
            }
            int arrowHash = (nameHash + arrowBit) * 31;
            int selected = this.isSelected ? 1 : 0;
            if (selected == 0) {
                selectedBit = selected;
            }
            // onTap.hashCode() is called directly, so hashing a Filter requires a non-null tap
            // action.
            return this.onTap.hashCode() + ((arrowHash + selectedBit) * 31);
        }

        public final String toString() {
            return "Filter(id=" + this.id + ", index=" + this.index + ", name=" + this.name + ", showArrow=" + this.showArrow + ", isSelected=" + this.isSelected + ", onTap=" + this.onTap + ")";
        }
    }
}
