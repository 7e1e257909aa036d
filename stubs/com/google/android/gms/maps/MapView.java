// Stand-in for Google Maps' MapView (com.google.android.gms:play-services-maps, not served): a plain coloured view
// that shows its map's markers as pin images placed by the map's camera (Web Mercator); a tap on a pin goes to the
// map's marker click listener. The camera is kept over a restart through the state bundle.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

public class MapView extends FrameLayout {
    private final GoogleMap map = new GoogleMap(this);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xDD, 0xE8, 0xD0));
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        callback.onMapReady(map);
    }

    public void onCreate(Bundle savedInstanceState) {
        Bundle camera = savedInstanceState == null ? null : savedInstanceState.getBundle("camera");
        if (camera != null) {
            map.target = new LatLng(camera.getDouble("latitude"), camera.getDouble("longitude"));
            map.zoom = camera.getFloat("zoom");
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        Bundle camera = new Bundle();
        camera.putDouble("latitude", map.target.latitude);
        camera.putDouble("longitude", map.target.longitude);
        camera.putFloat("zoom", map.zoom);
        outState.putBundle("camera", camera);
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onLowMemory() {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        placeMarkers();
    }

    /** Puts each pin with its tip on its position. */
    void placeMarkers() {
        Projection projection = map.getProjection();
        for (Marker marker : map.markers) {
            Point point = projection.toScreenLocation(marker.getPosition());
            marker.view.setTranslationX(point.x - marker.view.getMeasuredWidth() / 2f);
            marker.view.setTranslationY(point.y - marker.view.getMeasuredHeight());
        }
    }
}
