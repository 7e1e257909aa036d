package sensors;

import sensing.SensorEventType;

/** Hears the events of the tracking client's dispatcher it is registered for. */
public interface MotionListener {
    void onMotionEvent(SensorEventType type);
}
