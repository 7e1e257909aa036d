package geomap;

import com.allevan.interfacekit.filtering.FilteringPredicate;
import com.allevan.maps.geomap.data.MapData;

import continuation.KotlinMetadata;
import continuation.SuspendBlock;

import core.AppContainer;

import coroutines.ContinuationWithType;

import functions.BinaryFunction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import lang.UnitValue;

import suspension.SuspendState;

/**
 * Filters map pins by the current filter predicate. It has no suspension points and completes in a
 * single step.
 */
@KotlinMetadata(c = "com.allevan.maps.geomap.GeoMapViewModel$getMapPins$1", f = "GeoMapViewModel.kt", l = {}, m = "invokeSuspend")
public final class FilterPinsCoroutine extends SuspendBlock implements BinaryFunction {
    public final MapData mapData;
    public Object predicate;

    public FilterPinsCoroutine(MapData mapData, ContinuationWithType<? super FilterPinsCoroutine> continuationWithType) {
        super(2, (ContinuationWithType) continuationWithType);
        this.mapData = mapData;
    }

    @Override
    public final ContinuationWithType<UnitValue> create(Object obj, ContinuationWithType<?> continuationWithType) {
        FilterPinsCoroutine filterPinsCoroutine = new FilterPinsCoroutine(this.mapData, (ContinuationWithType) continuationWithType);
        filterPinsCoroutine.predicate = obj;
        return (ContinuationWithType) filterPinsCoroutine;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        return ((FilterPinsCoroutine) (Object) create((FilteringPredicate.BaseFilteringPredicate) first, (ContinuationWithType) second)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Iterable<MapData.Feature> list;
        Object suspended = SuspendState.COROUTINE_SUSPENDED;
        AppContainer.throwOnFailure(obj);
        FilteringPredicate.BaseFilteringPredicate baseFilteringPredicate = (FilteringPredicate.BaseFilteringPredicate) this.predicate;
        MapData data = this.mapData;
        // A null predicate means no filtering, and the original features list itself is returned.
        // Otherwise a new list keeps the matching features in their original order and may be
        // empty.
        if (baseFilteringPredicate != null) {
            List<MapData.Feature> features = data.features;
            Collection arrayList = new ArrayList();
            for (Object next : features) {
                // The predicate tests each feature's properties.filterValue, not the feature
                // itself.
                if (baseFilteringPredicate.predicate().test(((MapData.Feature) next).properties.filterValue)) {
                    arrayList.add(next);
                }
            }
            list = arrayList;
        } else {
            list = data.features;
        }
        return list;
    }
}
