/*
 * Coroutine body that turns the current filter selection into the rows of the location list. a
 * stores the selection in L$0 on a fresh copy, p runs that copy, and x does the work. x reads the
 * matching locations from the view model's MapsRepository, builds one translated Location item per
 * entry, and then splices the view model's widget sections into that list at their positions. The
 * view model's sectionCache is shared state: it is filled on the first run that has both items and
 * cell layouts, and reused afterwards.
 */
package locationlist2;

import app.common.MiscUtils;
import translation.TranslationHelper;

import com.allevan.interfacekit.filtering.FilteringPredicate;
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionCellLayoutData;
import com.allevan.maps.recipe.LocationDetailConfigurationData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import locationlist.LocationListItem;

import kotlin.Unit;

import ni.u_2;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import si.i_2;

import xi.p_2;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/* compiled from: LocationListViewModel.kt */
@DebugMetadata(c = "com.allevan.maps.locationlist.LocationListViewModel$getLocationItemsAlphabetically$1", f = "LocationListViewModel.kt", l = {}, m = "invokeSuspend")
public final class AlphabeticalItemsCollector extends i_2 implements p_2<Object, Object, Object> {
    // Holds the FilteringPredicate.Selection for this run. It may be null, in which case no
    // selection value is passed to the repository.
    public Object L$0;
    public final List<WidgetCollectionCellLayoutData> $cellLayouts;
    public final LocationListViewModel this$0;

    public AlphabeticalItemsCollector(LocationListViewModel locationListViewModel, List<WidgetCollectionCellLayoutData> list, Continuation<? super AlphabeticalItemsCollector> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = locationListViewModel;
        this.$cellLayouts = list;
    }

    @Override
    public final Continuation<Unit> a(Object obj, Continuation<?> continuation) {
        // Creating a new object per call keeps each run's selection separate, so the same
        // collector can be started for several selections.
        AlphabeticalItemsCollector alphabeticalItemsCollector = new AlphabeticalItemsCollector(this.this$0, this.$cellLayouts, (Continuation) continuation);
        alphabeticalItemsCollector.L$0 = obj;
        return (Continuation<Unit>) (Continuation) alphabeticalItemsCollector;
    }

    @Override
    public final Object p(Object obj, Object obj2) {
        return ((AlphabeticalItemsCollector) (Object) a((FilteringPredicate.Selection) obj, (Continuation) obj2)).x(Unit.INSTANCE);
    }

    @Override
    public final Object x(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        FilteringPredicate.Selection selection = (FilteringPredicate.Selection) this.L$0;
        // The repository receives the selection's value, or null when there is no selection, and
        // true as the second argument. Each map entry becomes one item, in map iteration order.
        Map map = this.this$0.repository.getLocations(selection != null ? selection.value() : null, true);
        ArrayList arrayList = new ArrayList(map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String key = (String) entry.getKey();
            String title = TranslationHelper.translate(this.this$0.localizer, ((LocationDetailConfigurationData) entry.getValue()).name);
            String subtitle = ((LocationDetailConfigurationData) entry.getValue()).subtitle;
            // A subtitle is translated only when present; a null subtitle stays null in the item,
            // and so does a null tag list.
            String localizedSubtitle = subtitle != null ? TranslationHelper.translate(this.this$0.localizer, subtitle) : null;
            List<String> list = ((LocationDetailConfigurationData) entry.getValue()).tags;
            arrayList.add(new LocationListItem.Location(key, title, localizedSubtitle, list != null ? u_2.w0(list) : null));
        }
        List items = u_2.T0(arrayList);
        // With no locations, no sections are added and the empty list is returned. The cache is
        // then left unbuilt.
        if (!(items.size() <= 0)) {
            List<WidgetCollectionCellLayoutData> cellLayouts = this.$cellLayouts;
            if (cellLayouts != null) {
                LocationListViewModel locationListViewModel = this.this$0;
                LinkedHashMap linkedHashMap = locationListViewModel.sectionCache;
                // The grouping is computed once per view model. Later runs reuse it even when they
                // were given other cell layouts.
                if (linkedHashMap == null) {
                    linkedHashMap = MiscUtils.groupWidgetsByCollection(cellLayouts, locationListViewModel.configuration);
                    locationListViewModel.sectionCache = linkedHashMap;
                }
                // each inserted section shifts the positions of the following ones
                int inserted = 0;
                for (Map.Entry entry2 : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                    int intValue = ((Number) entry2.getKey()).intValue();
                    int nextInserted = inserted + 1;
                    int position = intValue + inserted;
                    LocationListItem.WidgetSection section = new LocationListItem.WidgetSection(((Number) entry2.getKey()).intValue(), (List) entry2.getValue());
                    // Worked example: with eight items and sections keyed 2 and 5, the first goes
                    // to index 2 and the second to 5 + 1 = 6, just before the original sixth item.
                    // A second key of 20 would give 21, beyond the nine entries then present, so
                    // that section would be appended.
                    if (items.size() > position) {
                        items.add(position, section);
                    } else {
                        items.add(section);
                    }
                    inserted = nextInserted;
                }
            }
        }
        return items;
    }
}
