/*
 * Rebuilds a filter selector's list from new FilterData inside a coroutine. It walks the
 * selector's ids in order, gathers the entries the filter map holds for each id, and turns each
 * Title entry into a header row and each Option entry into an option row. It then submits those
 * rows to the selector's adapter and stores the data's selection on the selector. The selector's
 * ids must be set before this runs.
 */
package app.filter;

import androidx.recyclerview.widget.ListAdapter;

import app.filtering.FilterData;

import kotlin.NoWhenBranchMatchedException;

import kotlin.ResultKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import kotlin.collections.EmptyList;
import ni.o;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

/**
 * A coroutine body with no suspension points, so it runs from start to end in one call.
 */
@DebugMetadata(c = "com.allevan.interfacekit.filtering.filterselector.ui.FilterSelector$onStart$1$1$1", f = "FilterSelector.kt", l = {}, m = "invokeSuspend")
public final class FilterSelectorUpdate extends SuspendLambda implements Function2<Object, Object, Object> {

    // Target whose adapter and selection are updated.
    public final FilterSelector selector;

    public final FilterData filterData;

    public FilterSelectorUpdate(FilterSelector filterSelector, FilterData filterData, Continuation<? super FilterSelectorUpdate> continuation) {
        super(2, (Continuation) continuation);
        this.selector = filterSelector;
        this.filterData = filterData;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each fresh coroutine reuses the same selector and filter data.
        return (Continuation<Unit>) (Continuation) new FilterSelectorUpdate(this.selector, this.filterData, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a new instance and runs it immediately with Unit as the resume value.
        return ((FilterSelectorUpdate) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        FilterSelector filterSelector = this.selector;
        List list = filterSelector.ids;
        // ids must already be assigned; when it is null the code falls through to the
        // uninitialized-property failure below.
        if (list != null) {
            FilterData filterData = this.filterData;
            Map map = filterData.filters;
            ListAdapter adapter = filterSelector.adapter;
            adapter.getClass();
            Intrinsics.checkNotNullParameter(map, "filters");
            Iterable<String> iterable = list;
            ArrayList entries = new ArrayList();
            // The order of ids sets the order of the groups in the final list.
            for (String id : iterable) {
                List groupEntries = (List) map.get(id);
                // An id with no entry in the map contributes an empty list. Example: ids a and b
                // with only a in the map yields just a's entries.
                if (groupEntries == null) {
                    groupEntries = EmptyList.INSTANCE;
                }
                // Each group's entries are passed together with the shared entries list, which the
                // loop below reads.
                ni.q_2.j0((Iterable) groupEntries, entries);
            }
            // Presized to the number of gathered entries, since each entry becomes exactly one
            // row.
            ArrayList items = new ArrayList(o.collectionSizeOrDefault(entries, 10));
            Iterator it = entries.iterator();
            while (it.hasNext()) {
                FilterData.Entry entry = (FilterData.Entry) it.next();
                if (entry instanceof FilterData.Entry.Title) {
                    items.add(new FilterListItem.Header(((FilterData.Entry.Title) entry).title));
                } else if (entry instanceof FilterData.Entry.Option) {
                    FilterData.Entry.Option option = (FilterData.Entry.Option) entry;
                    // The option keeps its onClick, so a tap on the row later runs the entry's own
                    // action.
                    items.add(new FilterListItem.Option(option.title, option.checked, option.onClick));
                } else {
                    // Any other entry type stops the whole update with an exception before
                    // anything is submitted.
                    throw new NoWhenBranchMatchedException();
                }
            }
            // The new rows are handed to the adapter before selection is updated.
            adapter.submitList(items);
            filterSelector.selection = filterData.selection;
            return Unit.INSTANCE;
        }
        // Thrown only when ids was never set.
        Intrinsics.throwUninitializedPropertyAccessException("ids");
        throw null;
    }
}
