package events;

import java.util.Set;

import sensing.SensorEventType;
import sensors.MotionListener;

/** A listener of the tracking client's dispatcher, under its key, for the event types it hears. */
public final class MotionRegistration {
    public final String key;
    public final Set<SensorEventType> types;
    public final MotionListener listener;

    public MotionRegistration(String key, Set<SensorEventType> types, MotionListener listener) {
        this.key = key;
        this.types = types;
        this.listener = listener;
    }
}
