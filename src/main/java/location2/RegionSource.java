package location2;

import kotlin.Unit;

import java.util.List;

import app.location.permission.RegionListener;

public interface RegionSource {

    Object publishRegions(List list, RegionListener regionListener);

    /**
     * Returns only the unit value, so the call yields no data.
     */
    Unit updateSettings(int floorLevel, boolean removeExpiredRegions);
}
