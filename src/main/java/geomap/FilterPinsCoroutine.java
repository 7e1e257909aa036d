/*
 * Coroutine body that filters a map's features by the current filtering predicate. create binds a
 * predicate to a fresh copy holding the same MapData, and invoke runs that copy's invokeSuspend at
 * once. The result is the list of features whose filterValue passes the predicate. It never
 * suspends, so each invocation returns the list directly rather than COROUTINE_SUSPENDED.
 */
package geomap;

import com.allevan.interfacekit.filtering.FilteringPredicate;
import com.allevan.maps.geomap.data.MapData;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

@DebugMetadata(c = "com.allevan.maps.geomap.GeoMapViewModel$getMapPins$1", f = "GeoMapViewModel.kt", l = {}, m = "invokeSuspend")
public final class FilterPinsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MapData mapData;
    // Set only by create; invokeSuspend reads it as a BaseFilteringPredicate, where null means no
    // filtering.
    public Object predicate;

    public FilterPinsCoroutine(MapData mapData, Continuation<? super FilterPinsCoroutine> continuationWithType) {
        super(2, (Continuation) continuationWithType);
        this.mapData = mapData;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuationWithType) {
        FilterPinsCoroutine filterPinsCoroutine = new FilterPinsCoroutine(this.mapData, (Continuation) continuationWithType);
        filterPinsCoroutine.predicate = obj;
        return (Continuation) filterPinsCoroutine;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // The first argument is cast to BaseFilteringPredicate, so other types fail with
        // ClassCastException, and the second must be the caller's Continuation.
        return ((FilterPinsCoroutine) (Object) create((FilteringPredicate.BaseFilteringPredicate) first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Iterable<MapData.Feature> list;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result is a failure, before any filtering starts.
        ResultKt.throwOnFailure(obj);
        FilteringPredicate.BaseFilteringPredicate baseFilteringPredicate = (FilteringPredicate.BaseFilteringPredicate) this.predicate;
        MapData data = this.mapData;
        if (baseFilteringPredicate != null) {
            List<MapData.Feature> features = data.features;
            Collection arrayList = new ArrayList();
            for (Object next : features) {
                // Features are tested one by one and the passing ones appended, so order is kept:
                // hits at positions 0 and 2 of three features yield a two-element list in that
                // order.
                if (baseFilteringPredicate.predicate().test(((MapData.Feature) next).properties.filterValue)) {
                    arrayList.add(next);
                }
            }
            list = arrayList;
        } else {
            // With no predicate the MapData's own features list instance is returned uncopied, so
            // callers see every feature.
            list = data.features;
        }
        return list;
    }
}
