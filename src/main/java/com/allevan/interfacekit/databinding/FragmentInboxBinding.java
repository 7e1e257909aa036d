/*
 * Inflates the fragment_inbox layout and looks up its toolbar, list, empty-state views and
 * progress bar once, holding them in public final fields. The constructor is private, so only
 * inflate creates a binding. It inflates with no parent and without attaching, so the tree stays
 * detached, and getRoot hands back its top view.
 */
package com.allevan.interfacekit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allevan.interfacekit.ui.views.navigationcontrols.KibaToolbar;
import com.essence.fest.R;

/** The views of the inbox screen (fragment_inbox). */
public final class FragmentInboxBinding implements ViewBinding {
    public final View root;
    public final KibaToolbar inboxToolbar;
    public final RecyclerView inboxRecyclerView;
    /**
     * Typed LinearLayout, so the view with this id must be one, or the constructor's assignment
     * throws ClassCastException.
     */
    public final LinearLayout inboxEmptyView;
    public final ImageView inboxEmptyViewImage;
    public final TextView inboxEmptyViewTitle;
    public final TextView inboxEmptyViewSubtitle;
    public final ProgressBar inboxProgressBar;

    /**
     * Each lookup runs once, under root only. An id absent from the layout leaves its field null.
     */
    private FragmentInboxBinding(View root) {
        this.root = root;
        inboxToolbar = root.findViewById(R.id.inboxToolbar);
        inboxRecyclerView = root.findViewById(R.id.inboxRecyclerView);
        inboxEmptyView = root.findViewById(R.id.inboxEmptyView);
        inboxEmptyViewImage = root.findViewById(R.id.inboxEmptyViewImage);
        inboxEmptyViewTitle = root.findViewById(R.id.inboxEmptyViewTitle);
        inboxEmptyViewSubtitle = root.findViewById(R.id.inboxEmptyViewSubtitle);
        inboxProgressBar = root.findViewById(R.id.inboxProgressBar);
    }

    public static FragmentInboxBinding inflate(LayoutInflater inflater) {
        return new FragmentInboxBinding(inflater.inflate(R.layout.fragment_inbox, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
