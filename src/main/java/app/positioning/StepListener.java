/*
 * Turns each step that StepDetector reports into a RangeSample for the SignalProcessor. Steps are
 * numbered with the tracker's stepCount, and STEP is then signalled on the dispatcher.
 */
package app.positioning;

import android.os.SystemClock;

import androidx.lifecycle.y_2;

import sensing.SensorEventType;

import steps.StepDetector;

import net.pelvevik.android.ips.SignalProcessor;

import core.Clock;

import tracking.RangeSample;

public final class StepListener implements StepDetector.StepCallback {
    public final SensorTracker tracker;
    public final Clock clock;
    public final SignalProcessor positionSink;
    public final y_2 eventDispatcher;

    public StepListener(SensorTracker tracker, Clock clock, SignalProcessor positionSink, y_2 eventDispatcher) {
        this.tracker = tracker;
        this.clock = clock;
        this.positionSink = positionSink;
        this.eventDispatcher = eventDispatcher;
    }

    @Override
    public void onStepDetected(long stepTimeNanos, double headingDegrees) {
        SensorTracker t = tracker;
        // Convert the step's elapsed-realtime timestamp to clock time
        long startMillis = clock.now() - (SystemClock.elapsedRealtimeNanos() - stepTimeNanos) / 1000000;
        long endMillis = clock.now();
        // stepCount is read before it is incremented, so the first step is numbered 0.
        positionSink.handleMeasurement(new RangeSample(startMillis, endMillis, headingDegrees, t.stepCount));
        // Wraps from Integer.MAX_VALUE to 0 instead of overflowing to a negative value.
        t.stepCount = (t.stepCount == Integer.MAX_VALUE) ? 0 : (t.stepCount + 1);
        eventDispatcher.a(SensorEventType.STEP);
    }
}
