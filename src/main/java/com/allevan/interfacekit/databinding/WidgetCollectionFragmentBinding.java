/*
 * Inflates the widget_collection_fragment layout with no parent and without attaching. It looks up
 * the widget collection view, the toolbar and the back and close buttons once, keeping them in
 * public final fields. The constructor is private, so only inflate creates it.
 */
package com.allevan.interfacekit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.viewbinding.ViewBinding;

import com.allevan.interfacekit.ui.views.navigationcontrols.KibaToolbar;
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionView;
import com.essence.fest.R;

/** The views of the widget collection screen (widget_collection_fragment). */
public final class WidgetCollectionFragmentBinding implements ViewBinding {
    public final View root;
    public final WidgetCollectionView widgetCollectionRecyclerView;
    public final KibaToolbar backCloseButtonToolbar;
    public final Button navigateBackButton;
    public final Button navigateCloseButton;

    /**
     * Each lookup runs once, under root only. An id absent from the layout leaves its field null.
     * A view of another type than its field throws ClassCastException.
     */
    private WidgetCollectionFragmentBinding(View root) {
        this.root = root;
        widgetCollectionRecyclerView = root.findViewById(R.id.widgetCollectionRecyclerView);
        backCloseButtonToolbar = root.findViewById(R.id.backCloseButtonToolbar);
        navigateBackButton = root.findViewById(R.id.navigateBackButton);
        navigateCloseButton = root.findViewById(R.id.navigateCloseButton);
    }

    public static WidgetCollectionFragmentBinding inflate(LayoutInflater inflater) {
        return new WidgetCollectionFragmentBinding(inflater.inflate(R.layout.widget_collection_fragment, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
