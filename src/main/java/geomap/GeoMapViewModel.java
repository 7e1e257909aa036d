/*
 * View model for the geo map: it holds the services injected by GeoMapModule and turns the
 * filtering handler's state stream into a stream of visible map pins.
 */
package geomap;

import androidx.lifecycle.ViewModel;

import app.location.permission.PermissionModel;

import com.allevan.interfacekit.filtering.FilteringHandler;

import features.FeatureAnalytics;

import location3.RegionMonitor;

import com.allevan.maps.geomap.data.MapData;

import filtering2.StateFilteringHandler;

import java.util.List;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import viewstate.FilteringViewState;

public final class GeoMapViewModel extends ViewModel {
    public final FeatureAnalytics analytics;
    public final FilteringHandler filteringHandler;
    /**
     * Despite the names, mapModel holds the RegionMonitor and pinsModel the PermissionModel, as
     * the constructor assigns them.
     */
    public final RegionMonitor mapModel;
    public final PermissionModel pinsModel;

    public GeoMapViewModel(RegionMonitor regionMonitor, PermissionModel permissionModel, FeatureAnalytics featureAnalytics, FilteringHandler filteringHandler) {
        this.mapModel = regionMonitor;
        this.pinsModel = permissionModel;
        this.analytics = featureAnalytics;
        this.filteringHandler = filteringHandler;
    }

    /** Where the device is (for the current-location button). */
    public final PermissionModel getLocationProvider() {
        return this.pinsModel;
    }

    /** The features of the map data that the filtering keeps, again at each change of the filtering. */
    public final Flow<List<MapData.Feature>> getMapPins(MapData mapData) {
        // The injected FilteringHandler must be a StateFilteringHandler; any other implementation
        // fails here with ClassCastException.
        Flow<FilteringViewState> states = ((StateFilteringHandler) this.filteringHandler).stateFlow();
        // mapLatest drops an unfinished filtering pass when a newer state arrives, and each state
        // gets a fresh FilterPinsCoroutine over the same MapData.
        return FlowKt.mapLatest(states, (state, continuation) -> new FilterPinsCoroutine(mapData, null).invoke(state.getPredicate(), continuation));
    }
}
