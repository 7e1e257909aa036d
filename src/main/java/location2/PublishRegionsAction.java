package location2;

import base.UnitValue;

import com.allevan.core.location.recipe.Region;

import functions.ResultSupplier;

import java.util.List;

import location3.RegionMonitor;

import runtime.LambdaBase;

/**
 * Deferred call that hands the regions to the monitor.
 */
public final class PublishRegionsAction extends LambdaBase implements ResultSupplier {
    public final List<Region> regions;
    public final RegionMonitor store;

    public PublishRegionsAction(List<Region> list, RegionMonitor regionMonitor) {
        super(0);
        this.regions = list;
        this.store = regionMonitor;
    }

    @Override
    public final Object get() {
        List<Region> list = this.regions;
        // An empty list never reaches the monitor. The unit value is returned either way.
        if (!list.isEmpty()) {
            this.store.monitor(list, null);
        }
        return UnitValue.INSTANCE;
    }
}
