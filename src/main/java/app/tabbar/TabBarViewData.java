/*
 * An immutable value pairing a tab bar's selected position with its item list. Equality, hash and
 * text form all derive from exactly these two fields.
 */
package app.tabbar;

import com.allevan.interfacekit.tabBar.TabBarData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TabBarViewData {
    public final int selectedIndex;
    public final List<TabBarData.Item> items;

    public TabBarViewData(int selectedIndex, List<TabBarData.Item> items) {
        // A null list is rejected here, but selectedIndex is not range-checked, so it may lie
        // outside items.
        Intrinsics.checkNotNullParameter(items, "items");
        this.selectedIndex = selectedIndex;
        this.items = items;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TabBarViewData)) {
            return false;
        }
        TabBarViewData otherWrapper = (TabBarViewData) other;
        int i = otherWrapper.selectedIndex;
        if (this.selectedIndex != i) {
            return false;
        }
        if (!Intrinsics.areEqual(this.items, otherWrapper.items)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For selectedIndex 2 this gives items.hashCode() + 62; equal objects always hash alike
        // because both terms use only compared fields.
        return this.items.hashCode() + (Integer.hashCode(this.selectedIndex) * 31);
    }

    @Override
    public final String toString() {
        return "TabBarViewData(selectedIndex=" + this.selectedIndex + ", items=" + this.items + ")";
    }
}
