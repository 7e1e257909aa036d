package steps;

import java.util.ArrayList;
import java.util.List;

import common.DeviceInfoProvider;
import peaks.PeakDetector;

/**
 * Finds steps in accelerometer samples: the samples (incomingSamples) go through the resampler, the smoothing
 * filter, the prominence window, the peak detector and the step filter, each stage's output the next one's input
 * (the stages themselves run in app.dispatch.DispatchRunnable); each step goes to the listeners.
 */
public final class StepDetector {
    /** Hears a step: its time (elapsed-realtime ns) and the heading (degrees) then. */
    public interface StepCallback {
        void onStepDetected(long stepTimeNanos, double headingDegrees);

        /** The same, as the step filter reports it. */
        default void onStep(long stepTimeNanos, double headingDegrees) {
            onStepDetected(stepTimeNanos, headingDegrees);
        }
    }

    public final List<StepCallback> listeners = new ArrayList<>();
    public long lastTimestamp = -1L;
    public final List<Sample> incomingSamples = new ArrayList<>();
    public final Resampler resampler = new Resampler(incomingSamples);
    public final SmoothingFilter smoothingFilter = new SmoothingFilter(resampler.output);
    public final DeviceInfoProvider prominenceWindow =
            new DeviceInfoProvider(smoothingFilter.output, new ArrayList<Sample>(), new ArrayList<Sample>());
    @SuppressWarnings("unchecked")
    public final PeakDetector peakDetector = new PeakDetector((List<Sample>) prominenceWindow.second);
    public final StepFilter stepFilter = new StepFilter(peakDetector.output, new Listeners());

    /** Starts over: every stage forgets what it held. */
    public void reset() {
        incomingSamples.clear();
        resampler.reset();
        smoothingFilter.reset();
        ((List<?>) prominenceWindow.second).clear();
        ((List<?>) prominenceWindow.third).clear();
        peakDetector.reset();
        stepFilter.reset();
    }

    /** Hands each step the filter reports to the listeners. */
    private final class Listeners implements StepFilter.Listener {
        @Override
        public void onStepDetected(long stepTimeNanos, double headingDegrees) {
            List<StepCallback> callbacks;
            synchronized (StepDetector.this) {
                callbacks = new ArrayList<>(listeners);
            }
            for (StepCallback callback : callbacks) {
                callback.onStepDetected(stepTimeNanos, headingDegrees);
            }
        }
    }
}
