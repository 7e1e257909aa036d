package app.positioning;

import android.hardware.Sensor;
import android.hardware.SensorManager;

import androidx.lifecycle.y_2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import steps.StepDetector;

import net.pelvevik.android.ips.SignalProcessor;

import core.Clock;

/**
 * Owns the game-rotation-vector and accelerometer listeners, the executor used for step
 * detection and the {@link StepDetector} whose callback reports steps to the
 * {@link SignalProcessor}.
 */
public final class SensorTracker {
    public final SensorManager sensorManager;
    public final y_2 eventSink;
    public final SignalProcessor config;
    public final StepDetector stepDetector;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final SensorListener sensorListener = new SensorListener(this);

    public float[] rotationVector;
    public long startTime;

    public int stepCount = 0;

    public SensorTracker(SensorManager sensorManager, Clock clock, y_2 eventSink, SignalProcessor config) {
        this.sensorManager = sensorManager;
        this.eventSink = eventSink;
        this.config = config;
        this.stepDetector = new StepDetector();

        // Register the step callback.
        StepListener stepListener = new StepListener(this, clock, config, eventSink);
        synchronized (stepDetector) {
            stepDetector.listeners.add(stepListener);
        }
    }

    /**
     * Resets the start timestamp and registers the game-rotation-vector and accelerometer
     * listeners at a 10000 µs period.
     */
    public void startSensors() {
        this.startTime = System.currentTimeMillis();
        sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_GAME_ROTATION_VECTOR), 10000);
        sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(1), 10000);
    }
}
