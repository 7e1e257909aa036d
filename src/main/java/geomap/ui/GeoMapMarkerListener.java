/*
 * Callback that, when a fires with an n3.b_2 value, launches MapReadyJob with that value and the
 * fragment in the scope ColorCache.scopeOf builds from geoMap.B(), then returns at once without
 * waiting for the job.
 */
package geomap.ui;

import app.common.ColorCache;

import kotlinx.coroutines.BuildersKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class GeoMapMarkerListener implements n3.d_2 {

    public final GeoMapFragment geoMap;

    public GeoMapMarkerListener(GeoMapFragment geoMap) {
        this.geoMap = geoMap;
    }

    @Override
    public final void a(n3.b_2 marker) {
        KProperty<Object>[] delegatedProperties = GeoMapFragment.properties;
        GeoMapFragment this$0 = this.geoMap;
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        BuildersKt.launch(ColorCache.scopeOf(this$0.B()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MapReadyJob(marker, this$0, null));
    }
}
