/*
 * Inflates the date_one_day layout and keeps its root and its singleDateTv text view, so callers
 * reach the text without a look-up of their own.
 */
package com.essence.fest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.essence.fest.R;

/** The binding of date_one_day: the one day's text. */
public final class DateOneDayBinding implements ViewBinding {
    public final View root;
    public final TextView singleDateTv;

    private DateOneDayBinding(View root) {
        this.root = root;
        // If the layout has no view with this id, findViewById gives null and the field stays
        // null.
        this.singleDateTv = root.findViewById(R.id.singleDateTv);
    }

    public static DateOneDayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false and adding the root by hand gives the root the parent's layout
        // params while the binding still holds the root rather than the parent.
        View root = inflater.inflate(R.layout.date_one_day, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or addView cannot be called.
            parent.addView(root);
        }
        return new DateOneDayBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
