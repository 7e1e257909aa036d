package com.allevan.kiba_maps.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.essence.fest.R;

/** The views of the geo map's bottom sheet (geo_map_bottom_sheet): the sheet, its handle and its content. */
public final class GeoMapBottomSheetBinding implements ViewBinding {
    public final View bottomSheetLayout;
    public final ImageView swipeIndicator;
    public final FrameLayout bottomSheetContent;

    GeoMapBottomSheetBinding(View root) {
        bottomSheetLayout = root;
        swipeIndicator = root.findViewById(R.id.swipeIndicator);
        bottomSheetContent = root.findViewById(R.id.bottomSheetContent);
    }

    @Override
    public View getRoot() {
        return bottomSheetLayout;
    }
}
