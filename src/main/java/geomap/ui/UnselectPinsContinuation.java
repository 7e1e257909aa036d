/*
 * Continuation for GeoMapFragment.unselectPins: on resumption it records the result, sets the sign
 * bit of label and re-enters unselectPins for the owner with itself as the continuation.
 */
package geomap.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.allevan.maps.geomap.ui.GeoMapFragment", f = "GeoMapFragment.kt", l = {751, 640}, m = "unselectPins")
public final class UnselectPinsContinuation extends ContinuationImpl {

    public int label;
    public GeoMapFragment fragment;
    public Object result;
    public final GeoMapFragment owner;

    public UnselectPinsContinuation(GeoMapFragment geoMapFragment, Continuation<? super UnselectPinsContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = geoMapFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE turns label 2 into Integer.MIN_VALUE + 2, so the state number
        // stays in the low bits.
        this.label |= Integer.MIN_VALUE;
        return GeoMapFragment.unselectPins(this.owner, this);
    }
}
