package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionView;
import com.essence.fest.R;

/** The views of a widget collection cell (widget_collection_cell): the collection and its empty-state image. */
public final class BadgeItemBinding {
    public final View root;
    public final WidgetCollectionView widgetCollection;
    public final ImageView emptyState;

    public BadgeItemBinding(View root, WidgetCollectionView widgetCollection, ImageView emptyState) {
        this.root = root;
        this.widgetCollection = widgetCollection;
        this.emptyState = emptyState;
    }

    /** Inflates a cell for a list. */
    public static BadgeItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.widget_collection_cell, parent, false);
        return new BadgeItemBinding(root, root.findViewById(R.id.widgetCollection), root.findViewById(R.id.emptyState));
    }
}
