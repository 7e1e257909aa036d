package geomap;

import androidx.lifecycle.ViewModel;

import app.location.permission.PermissionModel;

import com.allevan.interfacekit.filtering.FilteringHandler;

import features.FeatureAnalytics;

import location3.RegionMonitor;

/**
 * Holds the services the map screen needs. mapModel holds the RegionMonitor and pinsModel the
 * PermissionModel. ViewModelBinder passes them in this constructor order.
 */
public final class GeoMapViewModel extends ViewModel {
    public final FeatureAnalytics analytics;
    public final FilteringHandler filteringHandler;
    public final RegionMonitor mapModel;
    public final PermissionModel pinsModel;

    public GeoMapViewModel(RegionMonitor regionMonitor, PermissionModel permissionModel, FeatureAnalytics featureAnalytics, FilteringHandler filteringHandler) {
        this.mapModel = regionMonitor;
        this.pinsModel = permissionModel;
        this.analytics = featureAnalytics;
        this.filteringHandler = filteringHandler;
    }
}
