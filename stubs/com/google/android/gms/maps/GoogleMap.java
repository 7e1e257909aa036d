// Stand-in for Google Maps' GoogleMap (play-services-maps, not served): keeps the camera (target and zoom), the
// markers (each a pin image in the MapView) and the marker click listener; "my location" is only a flag here.
package com.google.android.gms.maps;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    final MapView view;
    final List<Marker> markers = new ArrayList<>();
    LatLng target = new LatLng(0, 0);
    float zoom = 2f;
    private boolean myLocationEnabled;
    private OnMarkerClickListener markerClickListener;

    GoogleMap(MapView view) {
        this.view = view;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /**
     * Only a flag here; Google Maps throws SecurityException without location permission.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public Projection getProjection() {
        return new Projection(target, zoom, view.getWidth(), view.getHeight(), view.getResources().getDisplayMetrics().density);
    }

    public void moveCamera(CameraUpdate update) {
        update.applyTo(this);
        view.placeMarkers();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public Marker addMarker(MarkerOptions options) {
        ImageView pin = new ImageView(view.getContext());
        pin.setImageBitmap(options.getIcon().bitmap);
        Marker[] added = new Marker[1];
        Marker marker = new Marker(options.getPosition(), pin, () -> remove(added[0]));
        added[0] = marker;
        pin.setOnClickListener(v -> {
            if (markerClickListener != null) {
                // Result ignored here; in Google Maps false lets the default move the camera to
                // the marker and show its info window.
                markerClickListener.onMarkerClick(marker);
            }
        });
        markers.add(marker);
        view.addView(pin, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        pin.measure(0, 0);
        view.placeMarkers();
        return marker;
    }

    private void remove(Marker marker) {
        markers.remove(marker);
        view.removeView(marker.view);
    }
}
