/*
 * Continuation for GeoMapFragment.adaptCameraToPins: when resumed, invokeSuspend stores the
 * incoming result, flags label and calls adaptCameraToPins again for the same owner, passing false
 * and itself; the other public fields are not set here.
 */
package geomap.ui;

import com.google.android.gms.maps.model.LatLngBounds;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.allevan.maps.geomap.ui.GeoMapFragment", f = "GeoMapFragment.kt", l = {751, 340}, m = "adaptCameraToPins")
public final class AdaptCameraToPinsContinuation extends ContinuationImpl {

    public int label;
    public GeoMapFragment fragment;
    public Object result;
    public boolean flag;
    public LatLngBounds bounds;
    public Object pending;
    public final GeoMapFragment owner;

    public AdaptCameraToPinsContinuation(GeoMapFragment owner, Continuation<? super AdaptCameraToPinsContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit, so label 1 becomes Integer.MIN_VALUE
        // + 1 and the lower state bits survive.
        this.label |= Integer.MIN_VALUE;
        return GeoMapFragment.adaptCameraToPins(owner, false, this);
    }
}
