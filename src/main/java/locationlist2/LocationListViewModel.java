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
}
