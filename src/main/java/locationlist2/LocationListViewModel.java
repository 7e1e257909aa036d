/*
 * State holder for the location list screen. ViewModelFactory sets the four dependencies once, and
 * AlphabeticalItemsCollector reads them and also fills sectionCache.
 */
package locationlist2;

import androidx.lifecycle.ViewModel;

import localization.Translator;
import app.maps.MapsRepository;
import app.widget2.WidgetRepository;

import com.allevan.interfacekit.filtering.FilteringHandler;
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionView;

import java.util.LinkedHashMap;
import java.util.List;

import com.allevan.interfacekit.filtering.FilteringPredicate;
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionCellLayoutData;

import filtering2.StateFilteringHandler;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import locationlist.LocationListItem;

import viewstate.FilteringViewState;

/* compiled from: LocationListViewModel.kt */
public final class LocationListViewModel extends ViewModel {
    public final WidgetRepository configuration;
    public final FilteringHandler filteringHandler;
    public final Translator localizer;
    /**
     * Null until the first collector run that has locations and cell layouts. After that it holds
     * the grouped widget sections, keyed by list position, for the rest of the view model's life.
     */
    public LinkedHashMap<Integer, List<WidgetCollectionView.Cell>> sectionCache;
    public final MapsRepository repository;

    public LocationListViewModel(MapsRepository mapsRepository, Translator translator, FilteringHandler filteringHandler, WidgetRepository widgetRepository) {
        this.repository = mapsRepository;
        this.localizer = translator;
        this.filteringHandler = filteringHandler;
        this.configuration = widgetRepository;
    }

    /** The list's filtering. */
    public final FilteringHandler getFiltering() {
        return this.filteringHandler;
    }

    /**
     * The rows of the locations the filtering keeps, by name, with the widget sections of the cells put in at
     * their positions: again at each change of the filtering.
     */
    public final Flow<List<LocationListItem>> getLocationItemsAlphabetically(List<WidgetCollectionCellLayoutData> cellLayouts) {
        Flow<FilteringViewState> states = ((StateFilteringHandler) this.filteringHandler).stateFlow();
        return FlowKt.mapLatest(states, (state, continuation) -> {
            FilteringPredicate predicate = state.getPredicate();
            FilteringPredicate.Selection selection = predicate == null ? null : new FilteringPredicate.Selection((FilteringPredicate.BaseFilteringPredicate) predicate);
            return new AlphabeticalItemsCollector(this, cellLayouts, null).p(selection, continuation);
        });
    }
}
