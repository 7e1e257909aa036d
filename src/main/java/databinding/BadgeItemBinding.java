package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionView;
import com.essence.fest.R;

/**
 * R8-merged binding of several layouts: the views of a widget collection cell (widget_collection_cell: the
 * collection and its empty-state image), or of a filter option row (filter_option_recycler_item, kind 0: its
 * checkbox and title).
 */
public final class BadgeItemBinding {
    public final View root;
    public final WidgetCollectionView widgetCollection;
    public final ImageView emptyState;
    public final CompoundButton checkbox;
    public final TextView title;

    public BadgeItemBinding(View root, WidgetCollectionView widgetCollection, ImageView emptyState) {
        this.root = root;
        this.widgetCollection = widgetCollection;
        this.emptyState = emptyState;
        this.checkbox = null;
        this.title = null;
    }

    public BadgeItemBinding(View root, CompoundButton checkbox, TextView title, int kind) {
        this.root = root;
        this.widgetCollection = null;
        this.emptyState = null;
        this.checkbox = checkbox;
        this.title = title;
    }

    /** Inflates a cell for a list. */
    public static BadgeItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.widget_collection_cell, parent, false);
        return new BadgeItemBinding(root, root.findViewById(R.id.widgetCollection), root.findViewById(R.id.emptyState));
    }
}
