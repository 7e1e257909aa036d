/*
 * Holds a version number, a dirty flag the constructor always sets false, and its own copy of an
 * item list; equality and hash use only items and dirty, so sets differing only in version match.
 */
package app.state;

import java.util.ArrayList;

public final class ItemSet {

    public final ArrayList items;

    public final int version;

    public final boolean dirty;

    public ItemSet(int version, ArrayList items) {
        // Shallow copy, so later changes to the caller's list don't show here; a null list throws.
        this.items = new ArrayList(items);
        this.version = version;
        this.dirty = false;
    }

    @Override
    public final boolean equals(Object o_) {
        if (!(o_ instanceof ItemSet)) {
            return false;
        }
        final ItemSet that = (ItemSet) o_;
        return this.items.equals(that.items) && this.dirty == that.dirty;
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode() ^ Boolean.valueOf(this.dirty).hashCode();
    }

    @Override
    public final String toString() {
        return "{ " + items + " }";
    }
}
