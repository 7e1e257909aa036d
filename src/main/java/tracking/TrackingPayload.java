package tracking;

/** What the tracking client hands its modules as an update (settings, beacons, surfaces, geofences). */
public interface TrackingPayload {
}
