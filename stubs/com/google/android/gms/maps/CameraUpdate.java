// Stand-in for Google Maps (play-services-maps, not served): a change of the camera, applied by moveCamera.
package com.google.android.gms.maps;

public final class CameraUpdate {
    interface Change {
        void applyTo(GoogleMap map);
    }

    private final Change change;

    CameraUpdate(Change change) {
        this.change = change;
    }

    void applyTo(GoogleMap map) {
        change.applyTo(map);
    }
}
