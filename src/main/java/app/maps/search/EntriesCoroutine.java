/*
 * Runs as a one-shot coroutine body that fetches map locations for an optional filter selection.
 * Each invoke call makes a fresh instance through create, which copies the provider and the
 * filter, and then runs invokeSuspend with UnitValue. invokeSuspend first rethrows any failure
 * carried in its result. It then asks the provider's maps repository for locations and returns
 * whatever getLocations returns as the coroutine's result.
 */
package app.maps.search;

import com.allevan.interfacekit.filtering.FilteringPredicate;
import com.allevan.maps.searchProvider.LocationsSearchProvider;

import app.maps.MapsRepository;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.allevan.maps.searchProvider.LocationsSearchProvider$entries$1", f = "LocationsSearchProvider.kt", l = {}, m = "invokeSuspend")
public final class EntriesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FilteringPredicate.Selection $filter;
    public final LocationsSearchProvider searchProvider;

    // The arity of 2 passed to the base class matches the two arguments of invoke, the scope and
    // the continuation.
    public EntriesCoroutine(LocationsSearchProvider locationsSearchProvider, FilteringPredicate.Selection filter, Continuation<? super EntriesCoroutine> continuationWithType) {
        super(2, (Continuation) continuationWithType);
        this.searchProvider = locationsSearchProvider;
        this.$filter = filter;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuationWithType) {
        // The incoming obj, which is the scope, is not stored; only the provider and the filter
        // are carried into the new instance.
        return (Continuation<Unit>) (Continuation) new EntriesCoroutine(this.searchProvider, this.$filter, (Continuation) continuationWithType);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((EntriesCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Must run before any work so that a failed resumption value is rethrown instead of being
        // treated as success.
        ResultKt.throwOnFailure(result);
        MapsRepository mapsRepository = this.searchProvider.mapsRepository;
        FilteringPredicate.Selection filter = this.$filter;
        // A null selection becomes a null query, which asks for locations without a filter; the
        // second argument is always false here.
        return mapsRepository.getLocations(filter != null ? filter.toQuery() : null, false);
    }
}
