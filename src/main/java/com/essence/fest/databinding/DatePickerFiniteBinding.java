/*
 * Binds the date_picker_finite layout by inflating its views straight into the given parent; the
 * binding's root is that parent itself, and no child view is kept as a field.
 */
package com.essence.fest.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.essence.fest.R;

/** The binding of date_picker_finite, merged into its ConstraintLayout parent: the day buttons and their barriers. */
public final class DatePickerFiniteBinding implements ViewBinding {
    public final ConstraintLayout root;

    private DatePickerFiniteBinding(ConstraintLayout root) {
        this.root = root;
    }

    public static DatePickerFiniteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is ignored: the views are always added to parent, and the value inflate
        // returns is not used.
        inflater.inflate(R.layout.date_picker_finite, parent, true);
        // The cast needs parent to be a ConstraintLayout; any other parent makes it throw a
        // ClassCastException.
        return new DatePickerFiniteBinding((ConstraintLayout) parent);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
