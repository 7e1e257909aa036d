/*
 * Holds the geo map screen's views, found once by id in the inflated geo_map_fragment layout. The
 * bottom sheet is wrapped in its own GeoMapBottomSheetBinding. The private constructor leaves
 * inflate as the only way to create one, and getRoot returns the inflated root.
 */
package com.allevan.kiba_maps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.viewbinding.ViewBinding;

import com.essence.fest.R;
import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;

import filtering.FilteringBar;

/** The views of the geo map screen (geo_map_fragment). */
public final class GeoMapFragmentBinding implements ViewBinding {
    public final View root;
    public final MapView mapview;
    public final FilteringBar filteringBar;
    public final MaterialButton searchButton;
    public final MaterialButton myCurrentLocationButton;
    public final Button navigateBackButton;
    public final Button navigateCloseButton;
    public final GeoMapBottomSheetBinding bottomSheetLocationDetail;

    /**
     * Any id missing from the layout leaves its field null, because findViewById returns null.
     */
    private GeoMapFragmentBinding(View root) {
        this.root = root;
        mapview = root.findViewById(R.id.mapview);
        filteringBar = root.findViewById(R.id.filteringBar);
        searchButton = root.findViewById(R.id.searchButton);
        myCurrentLocationButton = root.findViewById(R.id.myCurrentLocationButton);
        navigateBackButton = root.findViewById(R.id.navigateBackButton);
        navigateCloseButton = root.findViewById(R.id.navigateCloseButton);
        // The bottom sheet's binding is rooted at the bottomSheetLocationDetail view, so its inner
        // lookups search only within that view.
        bottomSheetLocationDetail = new GeoMapBottomSheetBinding(root.findViewById(R.id.bottomSheetLocationDetail));
    }

    public static GeoMapFragmentBinding inflate(LayoutInflater inflater) {
        // Inflating with no parent drops the root's layout_ attributes. The caller must add the
        // root to a container itself.
        return new GeoMapFragmentBinding(inflater.inflate(R.layout.geo_map_fragment, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
