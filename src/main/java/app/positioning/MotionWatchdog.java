/*
 * Tracks when accelerometer and rotation events were last reported. It restarts SensorTracker's
 * sensors when either stream has been silent for more than 1000 ms. A restart happens only if the
 * sensors were last started more than 10000 ms earlier.
 */
package app.positioning;

import sensors.MotionListener;
import sensing.SensorEventType;

import net.pelvevik.android.ips.IpsController;
import net.pelvevik.android.ips.SignalProcessor;

public final class MotionWatchdog implements MotionListener {
    public final IpsController owner;
    /**
     * Both times start at 0, so the first check sees a gap over 1000 ms. Only the startTime guard
     * stops an immediate restart.
     */
    public long lastRotationTime;
    public long lastAccelerometerTime;

    public MotionWatchdog(IpsController owner) {
        this.owner = owner;
    }

    @Override
    public void onMotionEvent(SensorEventType type) {
        if (type.equals(SensorEventType.ACCELEROMETER)) {
            lastAccelerometerTime = System.currentTimeMillis();
        }
        if (type.equals(SensorEventType.ROTATION_VECTOR)) {
            lastRotationTime = System.currentTimeMillis();
        }
        // Restart the sensors when either stream has stalled
        if (System.currentTimeMillis() - lastAccelerometerTime > 1000
                || System.currentTimeMillis() - lastRotationTime > 1000) {
            SensorTracker sensorTracker = owner.sensorListener;
            // A restart at time t sets startTime to t, so the next restart can come no sooner than
            // t+10000 ms.
            if (sensorTracker != null && System.currentTimeMillis() - sensorTracker.startTime > 10000) {
                String msg = SignalProcessor.xorDecode("");
                sensorTracker.config.logMessage(msg);
                // The listener is unregistered before startSensors registers it again, so it is
                // not registered twice.
                sensorTracker.sensorManager.unregisterListener(sensorTracker.sensorListener);
                sensorTracker.startSensors();
            }
        }
    }
}
