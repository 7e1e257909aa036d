/*
 * Handles sensor events for SensorTracker. Game-rotation-vector readings are stored on the tracker
 * and signalled as ROTATION_VECTOR. Accelerometer readings (type 1) are queued on the tracker's
 * single-thread executor and signalled as ACCELEROMETER.
 */
package app.positioning;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import app.dispatch.DispatchRunnable;

import sensing.SensorEventType;

public final class SensorListener implements SensorEventListener {
    public final SensorTracker tracker;

    public SensorListener(SensorTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        SensorTracker t = tracker;
        if (event == null || event.sensor == null) {
            return;
        }
        int type = event.sensor.getType();
        if (type == Sensor.TYPE_GAME_ROTATION_VECTOR) {
            t.rotationVector = event.values;
            t.eventSink.a(SensorEventType.ROTATION_VECTOR);
        } else if (type == 1 && t.rotationVector != null) {
            // Moves the work off the sensor callback. The single-thread executor keeps events in
            // arrival order.
            t.executor.submit(new DispatchRunnable(16, this, event));
            t.eventSink.a(SensorEventType.ACCELEROMETER);
        }
    }
}
