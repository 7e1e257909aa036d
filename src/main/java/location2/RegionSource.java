package location2;

import kotlin.Unit;

import java.util.List;

import com.google.android.gms.location.GeofencingEvent;

import app.location.permission.RegionListener;

public interface RegionSource {

    Object publishRegions(List list, RegionListener regionListener);

    /**
     * Returns only the unit value, so the call yields no data.
     */
    Unit updateSettings(int floorLevel, boolean removeExpiredRegions);

    /** Hands on a geofence transition: entered (ENTER or DWELL) or left. */
    void handleGeofenceEvent(GeofencingEvent event, boolean didEnter);
}
