/*
 * Shows a links-collection widget as a vertical RecyclerView of link rows. bindWidget builds a
 * JaltaViaAdapter with the fragment's lifecycle scope and a LinkItemSelectionHandler that is given
 * this layout and the fragment, then submits one LinkItem per decoded link. onLinkTapped opens a
 * route through Links.open.
 */
package com.allevan.interfacekit.widgets.ui.linkscollectionwidget;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.params.WidgetParameters;

import com.allevan.interfacekit.widgets.initializer.LinksCollectionWidgetParameters;
import com.allevan.interfacekit.widgets.initializer.WidgetParameterTypesKt;
import com.allevan.interfacekit.widgets.ui.Links;
import com.allevan.interfacekit.widgets.ui.WidgetLayout;

import java.util.ArrayList;
import java.util.List;

import jaltavia.JaltaViaAdapter;
import jaltavia.LinkItemSelectionHandler;

/** The links-collection widget: a list of link rows; a tapped row opens its route link. */
public final class JaltaViaWidgetLayout extends WidgetLayout<LinksCollectionWidgetParameters> {
    public static final int DEFAULT_FLAGS = 0;
    private final RecyclerView list;

    /**
     * The RecyclerView is created, given a vertical LinearLayoutManager and added once, here; each
     * bind only replaces its adapter.
     */
    public JaltaViaWidgetLayout(Context context) {
        super(context, null, 0);
        list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        // With nested scrolling off, the list does not dispatch nested scroll events to the
        // scrolling parent that holds the widget.
        list.setNestedScrollingEnabled(false);
        addView(list);
    }

    @Override
    public void bindWidget(WidgetParameters<?> widget, String pageName, Fragment fragment) {
        // A new adapter is made on each bind, so rows and handlers from an earlier bind are not
        // reused.
        JaltaViaAdapter adapter = new JaltaViaAdapter((LifecycleCoroutineScopeImpl) LifecycleOwnerKt.getLifecycleScope(fragment),
                new LinkItemSelectionHandler(this, fragment));
        list.setAdapter(adapter);
        List<JaltaViaAdapter.LinkItem> items = new ArrayList<>();
        // The cast throws ClassCastException when the parameters are of another kind.
        for (LinksCollectionWidgetParameters.Link link : ((LinksCollectionWidgetParameters) widget).getLinks()) {
            // Links are kept in their decoded order. A link without analytics gets a null event,
            // and toEvent is never called with null.
            items.add(new JaltaViaAdapter.LinkItem(link.getText(), link.getIcon(), link.getShouldColor(), link.getOnTap(),
                    link.getAnalytics() == null ? null : WidgetParameterTypesKt.toEvent(link.getAnalytics())));
        }
        adapter.submitList(items);
    }

    /** Opens the tapped link's route. */
    public void onLinkTapped(Fragment fragment, String onTap) {
        // Opens the route string it receives with the given fragment.
        Links.open(fragment, onTap);
    }
}
