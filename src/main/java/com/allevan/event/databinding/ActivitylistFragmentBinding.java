/*
 * Inflates the activitylist_fragment layout and looks up its toolbar, list, empty-state and
 * filtering-bar views once, keeping them in public final fields. The constructor is private, so
 * inflate is the only way to get one. It inflates with no parent and without attaching, so the
 * returned tree stays detached until someone adds getRoot() to a container. Each field points at a
 * view of that one tree for as long as the binding lives.
 */
package com.allevan.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allevan.interfacekit.ui.views.navigationcontrols.KibaToolbar;
import com.essence.fest.R;

import filtering.FilteringBar;

/** The views of the activities list (activitylist_fragment). */
public final class ActivitylistFragmentBinding implements ViewBinding {
    /**
     * The layout's top view. inflate casts it to FrameLayout, so the layout's root element must be
     * one or the cast throws ClassCastException.
     */
    public final FrameLayout root;
    public final KibaToolbar activityListToolbar;
    public final RecyclerView activityListRecyclerView;
    public final View activityListEmptyView;
    public final ImageView activityListEmptyViewImage;
    public final TextView activityListEmptyViewTitle;
    public final TextView activityListEmptyViewSubtitle;
    public final FilteringBar activityListFilteringBar;
    public final View activityListFilteringBarBorderTop;
    public final View activityListFilteringBarBorderBottom;

    /**
     * Each lookup runs once, under root only. An id absent from the layout leaves its field null.
     * A view of another type than its field throws ClassCastException at the assignment.
     */
    private ActivitylistFragmentBinding(FrameLayout root) {
        this.root = root;
        activityListToolbar = root.findViewById(R.id.activityListToolbar);
        activityListRecyclerView = root.findViewById(R.id.activityListRecyclerView);
        activityListEmptyView = root.findViewById(R.id.activityListEmptyView);
        activityListEmptyViewImage = root.findViewById(R.id.activityListEmptyViewImage);
        activityListEmptyViewTitle = root.findViewById(R.id.activityListEmptyViewTitle);
        activityListEmptyViewSubtitle = root.findViewById(R.id.activityListEmptyViewSubtitle);
        activityListFilteringBar = root.findViewById(R.id.activityListFilteringBar);
        activityListFilteringBarBorderTop = root.findViewById(R.id.activityListFilteringBarBorderTop);
        activityListFilteringBarBorderBottom = root.findViewById(R.id.activityListFilteringBarBorderBottom);
    }

    public static ActivitylistFragmentBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, inflate returns the layout's own root view
        // rather than a container.
        return new ActivitylistFragmentBinding((FrameLayout) inflater.inflate(R.layout.activitylist_fragment, null, false));
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
