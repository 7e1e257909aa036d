package sensing;

import java.util.EnumSet;
import java.util.Set;

/** What the tracking client's event dispatcher (TrackingManager.lifecycle) reports to the motion listeners. */
public enum SensorEventType {
    /** A Bluetooth beacon observation. */
    BT_OBS,
    ACCELEROMETER,
    ROTATION_VECTOR,
    STEP,
    /** A poll of the positioning server by one of the workers. */
    POLL;

    /** Every kind: a listener registered for these hears all events. */
    public static Set<SensorEventType> all() {
        return EnumSet.allOf(SensorEventType.class);
    }
}
