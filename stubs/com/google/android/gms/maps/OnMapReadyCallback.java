// Stand-in for Google Maps (play-services-maps, not served): told the map once the MapView has it.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
