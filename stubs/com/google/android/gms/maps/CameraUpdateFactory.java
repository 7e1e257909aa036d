// Stand-in for Google Maps (play-services-maps, not served): camera changes to fit bounds or to a zoom level.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    /** Centres the bounds and zooms so that they fit the map less the padding on each side (the map must have its size). */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(map -> {
            int width = map.view.getWidth() - 2 * padding;
            int height = map.view.getHeight() - 2 * padding;
            if (width <= 0 || height <= 0) {
                throw new IllegalStateException("Map size can't be 0. Most likely, layout has not yet occured for the map view.");
            }
            double tile = Projection.TILE_DP * map.view.getResources().getDisplayMetrics().density;
            double spanX = Math.max(Projection.x(bounds.northeast.longitude) - Projection.x(bounds.southwest.longitude), 1e-9);
            double spanY = Math.max(Projection.y(bounds.southwest.latitude) - Projection.y(bounds.northeast.latitude), 1e-9);
            double zoom = Math.min(log2(width / (spanX * tile)), log2(height / (spanY * tile)));
            map.target = Projection.latLng((Projection.x(bounds.southwest.longitude) + Projection.x(bounds.northeast.longitude)) / 2,
                    (Projection.y(bounds.southwest.latitude) + Projection.y(bounds.northeast.latitude)) / 2);
            map.zoom = Projection.clampZoom((float) zoom);
        });
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(map -> map.zoom = Projection.clampZoom(zoom));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
