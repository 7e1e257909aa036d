/*
 * Continuation for GeoMapFragment.selectPin: on resumption invokeSuspend stores the result, flags
 * label and calls selectPin again for the owner, passing null in place of a feature together with
 * itself; fragment, pending and feature are not set here.
 */
package geomap.ui;

import com.allevan.maps.geomap.data.MapData;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.allevan.maps.geomap.ui.GeoMapFragment", f = "GeoMapFragment.kt", l = {751, 632, 635}, m = "selectPin")
public final class SelectPinContinuation extends ContinuationImpl {

    public int label;
    public GeoMapFragment fragment;
    public Object pending;
    public Object result;
    public MapData.Feature feature;
    public final GeoMapFragment owner;

    public SelectPinContinuation(GeoMapFragment geoMapFragment, Continuation<? super SelectPinContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = geoMapFragment;
    }

    @Override
    public final Object invokeSuspend(Object item) {
        this.result = item;
        // Only the sign bit is added; the lower state bits stay as they were.
        this.label |= Integer.MIN_VALUE;
        return GeoMapFragment.selectPin(this.owner, null, this);
    }
}
