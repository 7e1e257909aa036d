// Stand-in for Google Maps (play-services-maps, not served): a pin of the map, shown as its image in the MapView.
package com.google.android.gms.maps.model;

import android.widget.ImageView;

public final class Marker {
    private final LatLng position;
    public final ImageView view;
    private final Runnable onRemove;

    public Marker(LatLng position, ImageView view, Runnable onRemove) {
        this.position = position;
        this.view = view;
        this.onRemove = onRemove;
    }

    public LatLng getPosition() {
        return position;
    }

    public boolean isVisible() {
        return view.getVisibility() == android.view.View.VISIBLE;
    }

    public void setVisible(boolean visible) {
        view.setVisibility(visible ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    public void remove() {
        onRemove.run();
    }
}
