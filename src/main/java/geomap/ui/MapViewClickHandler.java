/*
 * One-argument click handler for a View that passes a new GeoMapMarkerListener for its fragment to
 * the fragment's mapView through mapView.a.
 */
package geomap.ui;

import android.view.View;

import com.google.android.gms.maps.MapView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MapViewClickHandler extends Lambda implements Function1 {

    public final GeoMapFragment owner;

    public MapViewClickHandler(GeoMapFragment geoMapFragment) {
        super(1);
        this.owner = geoMapFragment;
    }

    @Override
    public final Object invoke(Object it) {
        Intrinsics.checkNotNullParameter((View) it, "it");
        MapView mapView = this.owner.mapView;
        if (mapView != null) {
            mapView.a(new GeoMapMarkerListener(this.owner));
            return Unit.INSTANCE;
        }
        // A mapView not yet assigned ends here with Kotlin's UninitializedPropertyAccessException;
        // the throw null after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("mapView");
        throw null;
    }
}
