/*
 * A zero-argument action that hands its region list to a RegionMonitor, with null as the second
 * argument, and returns Unit.
 */
package location2;

import kotlin.Unit;

import com.allevan.core.location.recipe.Region;

import functions.ResultSupplier;

import java.util.List;

import location3.RegionMonitor;

import kotlin.jvm.internal.Lambda;

public final class PublishRegionsAction extends Lambda implements ResultSupplier {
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
        // An empty list is skipped, so monitor is never called with no regions.
        if (!list.isEmpty()) {
            this.store.monitor(list, null);
        }
        return Unit.INSTANCE;
    }
}
