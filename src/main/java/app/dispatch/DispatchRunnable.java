/*
 * Bundles many small deferred jobs into one Runnable: the constructor stores a kind code and two
 * operands, and run() switches on the code, casts the operands to the types that case needs and
 * does the work once. Cases apply a typeface, fail on a fragment policy violation, drain a
 * dispatch queue, finish a scheduled job, fill one-shot and lazy providers, deliver an event,
 * upload a report and release a latch, complete a task, open preference storage, send a metric,
 * write tracking data or start the tracking client. Any other code passes one sensor event through
 * a step-detection pipeline: resample, smooth, score prominence, pick peaks and report steps
 * through a callback. Every pipeline stage keeps its buffers and counters across runs, so each
 * event continues from the state the previous one left.
 */
package app.dispatch;

import android.app.Application;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.graphics.Typeface;
import android.hardware.SensorEvent;
import android.util.Log;

import androidx.lifecycle.DispatchQueue;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import common.DeviceInfoProvider;

import completion.CompletionSource;

import components.LazySet;
import components.OptionalProvider;

import events.Event;
import events.EventHandler;

import fonts.FontTarget;

import fragmentpolicy.PolicyViolation;
import fragmentpolicy.StrictModeHandler;

import inject.Deferred;
import inject.Provider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import net.pelvevik.android.core.database.AppDatabase;

import peaks.PeakDetector;

import perf.PerfPreferences;

import perflog.PerfLogger;

import perftransport.MetricTransport;
import perftransport.PendingMetric;

import app.positioning.SensorListener;
import app.positioning.SensorTracker;

import reportmodel.CrashReport;

import reports.ReportSender;

import app.scanning.service.ClientConfig;
import app.scanning.service.TrackingClient;
import app.scanning.service.TrackingManager;

import stats.Moments;
import stats.RunningStats;

import steps.Resampler;
import steps.Sample;
import steps.SmoothingFilter;
import steps.StepDetector;
import steps.StepFilter;

import tasks.ResultProducer;

import tracking.ProfileSnapshot;
import tracking.RecordBatch;

import transport.Priority;
import transport.Transport;

import transportruntime.TransportContext;
import transportruntime.TransportImpl;
import transportruntime.TransportRuntime;


/**
 * Runnable that performs one of several deferred tasks, selected by {@link #kind}.
 */
public final class DispatchRunnable implements Runnable {

    /**
     * Chooses the case in run(); any value without its own case, such as 1 or 9, falls to the
     * default step-detection branch.
     */
    public final int kind;

    /**
     * Operand cast to a different type per kind; a value of the wrong type makes run() throw
     * ClassCastException.
     */
    public final Object first;

    /**
     * Second operand, also cast according to kind, so both operands must match the types the
     * chosen case expects.
     */
    public final Object second;

    public DispatchRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // Declared before the switch but used only by the default branch; it stays null when the
        // resampler has no queued input this run.
        Sample firstUnprocessedSample = null;
        switch (this.kind) {
            case 0:
                ((FontTarget) this.first).applyTypeface((Typeface) this.second);
                return;
            // Logs first and then rethrows the violation itself, so the exception escapes run() on
            // whichever thread executes this.
            case 2: {
                String violationMessage = (String) this.first;
                PolicyViolation violation = (PolicyViolation) this.second;
                StrictModeHandler.Policy policy = StrictModeHandler.policy;
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + violationMessage, violation);
                throw violation;
            }
            case 3: {
                DispatchQueue dispatchQueue = (DispatchQueue) this.first;
                Runnable runnable = (Runnable) this.second;
                // The queue itself is private to DispatchQueue: the runnable goes in through its public
                // dispatchAndEnqueue, which enqueues it on the main thread.
                dispatchQueue.dispatchAndEnqueue(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, runnable);
                dispatchQueue.drainQueue();
                return;
            }
            case 4: {
                // Passing false to jobFinished tells the scheduler that this job does not need to
                // be rescheduled.
                JobService jobService = (JobInfoSchedulerService) this.first;
                JobParameters jobParameters = (JobParameters) this.second;
                int serviceConstant = JobInfoSchedulerService.l;
                jobService.jobFinished(jobParameters, false);
                return;
            }
            // One-shot provider fill: a second call finds a delegate other than the empty
            // placeholder and throws.
            case 5: {
                OptionalProvider optionalProvider = (OptionalProvider) this.first;
                Provider provider = (Provider) this.second;
                if (optionalProvider.delegate != OptionalProvider.EMPTY_PROVIDER) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                Deferred.DeferredHandler handler;
                // The handler is taken and cleared and the delegate set in one locked step, so a
                // concurrent reader never sees the new delegate while the old handler is still
                // pending.
                synchronized (optionalProvider) {
                    handler = optionalProvider.handler;
                    optionalProvider.handler = null;
                    optionalProvider.delegate = provider;
                }
                // Called after the lock is released, so the handler's work does not run while
                // holding the provider's monitor.
                handler.handle(provider);
                return;
            }
            case 6: {
                LazySet lazySet = (LazySet) this.first;
                Provider provider = (Provider) this.second;
                Object value = provider;
                // Holding the set's lock makes the null check and the add one step, so a provider
                // cannot slip into the pending list after the set has been resolved.
                synchronized (lazySet) {
                    Set target;
                    // Before the set is resolved the provider itself is kept
                    if (lazySet.actualSet == null) {
                        target = lazySet.providers;
                    } else {
                        target = lazySet.actualSet;
                        // Once resolved, the provider is called right away under the lock and only
                        // its value is stored.
                        value = provider.get();
                    }
                    target.add(value);
                }
                return;
            }
            case 7: {
                Map.Entry entry = (Map.Entry) this.first;
                Event event = (Event) this.second;
                ((EventHandler) entry.getKey()).handle(event);
                return;
            }
            case 8: {
                ReportSender reportSender = (ReportSender) this.first;
                CountDownLatch latch = (CountDownLatch) this.second;
                Priority priority = Priority.HIGHEST;
                Transport<CrashReport> transport = reportSender.transport;
                // Only TransportImpl exposes a transport context, so any other transport stops
                // here before the upload call.
                if (!(transport instanceof TransportImpl)) {
                    throw new IllegalArgumentException("Expected instance of TransportImpl.");
                }
                // A copy of the context with HIGHEST priority is handed to the uploader.
                TransportContext context = ((TransportImpl) transport).transportContext.withPriority(priority);
                TransportRuntime.getInstance().uploader.logAndUpdateState(context, 1);
                // Counting down only after logAndUpdateState returns lets a waiting thread know
                // the upload call has finished.
                latch.countDown();
                return;
            }
            case 10: {
                ResultProducer producer = (ResultProducer) this.first;
                CompletionSource completionSource = (CompletionSource) this.second;
                // Any exception from produce() lands on the task instead of escaping run(), so
                // callers see failure through the task.
                try {
                    completionSource.setResult(producer.produce());
                } catch (Exception e) {
                    completionSource.task.setException(e);
                }
                return;
            }
            case 11: {
                PerfPreferences perfPreferences = (PerfPreferences) this.first;
                Context context = (Context) this.second;
                // Opened at most once; a null context leaves the field null so a later run can
                // still fill it. Mode 0 is private mode.
                if (perfPreferences.sharedPreferences == null && context != null) {
                    perfPreferences.sharedPreferences = context.getSharedPreferences("FirebasePerfSharedPrefs", 0);
                }
                return;
            }
            case 12: {
                MetricTransport metricTransport = (MetricTransport) this.first;
                PendingMetric pendingMetric = (PendingMetric) this.second;
                PerfLogger logger = MetricTransport.logger;
                // The metric is sent together with the app state captured when it was queued.
                metricTransport.send(pendingMetric.metric, pendingMetric.appState);
                return;
            }
            case 14: {
                TrackingManager trackingClient = (TrackingManager) this.first;
                ProfileSnapshot snapshot = (ProfileSnapshot) this.second;
                Object databaseHolder = trackingClient.cache.database;
                // Replace the stored profiles with the snapshot's
                ((AppDatabase) databaseHolder).getMarkerDao().deleteAll();
                ((AppDatabase) databaseHolder).getMarkerDao().insertAll(java.util.Collections.singletonList(snapshot));
                return;
            }
            case 13: {
                TrackingManager trackingClient = (TrackingManager) this.first;
                RecordBatch recordBatch = (RecordBatch) this.second;
                ((AppDatabase) trackingClient.cache.database).getPositionDao().saveAll(recordBatch.results);
                return;
            }
            case 15:
                // Starts the tracking client for the given application with the supplied
                // configuration.
                TrackingClient.start((Application) this.first, (ClientConfig) this.second);
                return;
            default: {
                // Each event passes through five stages in order; every stage drains its input
                // list and appends to its output list, keeping partial windows between runs.
                SensorListener sensorListener = (SensorListener) this.first;
                SensorEvent sensorEvent = (SensorEvent) this.second;
                SensorTracker sensorTracker = sensorListener.tracker;
                StepDetector stepDetector = sensorTracker.stepDetector;
                // Sensor timestamps are in nanoseconds, so the one-second gap below is
                // 1,000,000,000.
                long timestamp = sensorEvent.timestamp;
                float[] values = sensorEvent.values;
                float[] orientation = sensorTracker.rotationVector;
                long lastTimestamp = stepDetector.lastTimestamp;
                // Start over after a gap of more than one second between events
                if (lastTimestamp != -1L && timestamp - lastTimestamp > 1000000000L) {
                    stepDetector.reset();
                }
                // Stored after the gap check so the next event measures its gap from this one.
                stepDetector.lastTimestamp = timestamp;
                float sumOfSquares = 0.0F;
                for (float value : values) {
                    sumOfSquares += value * value;
                }
                // Euclidean norm of all event values; for values 3, 4, 0 the magnitude is 5.
                float magnitude = (float) Math.sqrt(sumOfSquares);
                float y = orientation[1];
                float z = orientation[2];
                float wz = orientation[3] * z;
                // Angle in degrees derived from the tracker's orientation
                double heading = Math.atan2((orientation[0] * y + wz) * 2.0, 1.0 - (z * z + y * y) * 2.0) * 180.0
                        / 3.141592653589793;
                stepDetector.incomingSamples.add(new Sample(timestamp, magnitude, heading));

                // Resample onto a 10 ms grid by linear interpolation
                Resampler resampler = stepDetector.resampler;
                List<Sample> resamplerInput = resampler.input;
                if (!resamplerInput.isEmpty()) {
                    // At most one queued sample is taken per run, so the resampler advances one
                    // input sample per event.
                    firstUnprocessedSample = resamplerInput.remove(0);
                }
                ArrayList window = resampler.window;
                if (firstUnprocessedSample != null) {
                    if (resampler.startTime == -1L) {
                        // The first sample ever seen fixes the time origin; later timestamps are
                        // stored relative to it, keeping grid times small.
                        resampler.startTime = firstUnprocessedSample.timestamp;
                    }
                    firstUnprocessedSample.timestamp -= resampler.startTime;
                    window.add(firstUnprocessedSample);
                }
                // Needs a pair of samples to interpolate between; the older one is dropped
                // afterwards so the next pair shares a sample.
                if (window.size() >= 2) {
                    long startTimestamp = ((Sample) window.get(0)).timestamp;
                    long endTimestamp = ((Sample) window.get(1)).timestamp;
                    // Number of grid points that can fall in the interval: samples at 0 and 25 ms
                    // give ceil(2.5) = 3 iterations.
                    int gridSteps = (int) Math.ceil((endTimestamp - startTimestamp) / 1E07);
                    for (int i = 0; i < gridSteps; i++) {
                        long gridTime = resampler.sampleIndex * 10000000L;
                        // Only grid times inside the half-open interval are emitted; with index 0
                        // and samples at 0 and 25 ms this yields points at 0, 10 and 20 ms and
                        // leaves the index at 3.
                        if (startTimestamp <= gridTime && gridTime < endTimestamp) {
                            Sample before = (Sample) window.get(0);
                            Sample after = (Sample) window.get(1);
                            long afterTime = after.timestamp;
                            long beforeTime = before.timestamp;
                            float afterMagnitude = after.magnitude;
                            float beforeMagnitude = before.magnitude;
                            // The startTime offset is added back so output timestamps are absolute
                            // again; the heading is taken from the earlier sample, not
                            // interpolated.
                            Sample interpolated = new Sample(gridTime + resampler.startTime,
                                    (afterMagnitude - beforeMagnitude) / (afterTime - beforeTime) * (gridTime - beforeTime) + beforeMagnitude,
                                    before.heading);
                            resampler.output.add(interpolated);
                            resampler.sampleIndex += 1L;
                        }
                    }
                    window.remove(0);
                }

                // Weighted smoothing over 13 samples
                SmoothingFilter smoothingFilter = stepDetector.smoothingFilter;
                while (true) {
                    List<Sample> filterInput = smoothingFilter.input;
                    if (filterInput.isEmpty()) {
                        break;
                    }
                    Sample sample = filterInput.remove(0);
                    if (sample != null) {
                        ArrayList buffer = smoothingFilter.buffer;
                        buffer.add(sample);
                        // Output starts only once 13 samples are buffered, so the first 12 inputs
                        // produce nothing and each output lags its newest input by six samples.
                        if (buffer.size() == 13) {
                            float weighted = 0.0F;
                            for (int i = 0; i < 13; i++) {
                                float sampleMagnitude = ((Sample) buffer.get(i)).magnitude;
                                weighted += (Float) smoothingFilter.weights.get(i) * sampleMagnitude;
                            }
                            // The weighted sum is divided by weightSum, and the time and heading
                            // come from the middle sample, index 6.
                            Sample smoothed = new Sample(((Sample) buffer.get(6)).timestamp, weighted / smoothingFilter.weightSum,
                                    ((Sample) buffer.get(6)).heading);
                            smoothingFilter.output.add(smoothed);
                            // Dropping the oldest keeps the buffer at 12 so each further input
                            // yields exactly one smoothed sample.
                            buffer.remove(0);
                        }
                    }
                }

                // Prominence of the center sample over a 35 sample window
                DeviceInfoProvider prominenceWindow = stepDetector.prominenceWindow;
                while (!((List) prominenceWindow.first).isEmpty()) {
                    Sample sample = (Sample) ((List) prominenceWindow.first).remove(0);
                    if (sample != null) {
                        ((List) prominenceWindow.third).add(sample);
                        if (((List) prominenceWindow.third).size() == 35) {
                            List buffer = (List) prominenceWindow.third;
                            // With 35 samples the center index is 17, leaving 17 samples on each
                            // side.
                            int center = buffer.size() / 2;
                            float leftSum = 0.0F;
                            for (int i = 0; i < center; i++) {
                                // Each term is how far the center rises above a neighbour;
                                // negative terms reduce the sum.
                                leftSum += ((Sample) buffer.get(center)).magnitude - ((Sample) buffer.get(i)).magnitude;
                            }
                            float rightSum = 0.0F;
                            for (int i = center + 1; i < buffer.size(); i++) {
                                rightSum += ((Sample) buffer.get(center)).magnitude - ((Sample) buffer.get(i)).magnitude;
                            }
                            ((List) prominenceWindow.second)
                                    .add(new Sample(((Sample) ((List) prominenceWindow.third).get(17)).timestamp,
                                    ((Sample) ((List) prominenceWindow.third).get(17)).magnitude,
                                    ((Sample) ((List) prominenceWindow.third).get(17)).heading,
                                    (rightSum + leftSum) / 34.0F));
                            ((List) prominenceWindow.third).remove(0);
                        }
                    }
                }

                // Keep samples that stand out against the running statistics
                PeakDetector peakDetector = stepDetector.peakDetector;
                while (!((List) peakDetector.input).isEmpty()) {
                    Sample sample = (Sample) ((List) peakDetector.input).remove(0);
                    if (sample != null) {
                        // The sample is added to both running statistics before it is tested, so
                        // its own values count in the mean and spread it is compared against.
                        peakDetector.count++;
                        RunningStats prominenceStats = (RunningStats) peakDetector.prominenceStats;
                        double prominence = sample.prominence;
                        prominenceStats.add(prominence);
                        RunningStats magnitudeStats = (RunningStats) peakDetector.magnitudeStats;
                        double sampleMagnitude = sample.magnitude;
                        magnitudeStats.add(sampleMagnitude);
                        // No peaks are output until the 16th sample, giving the statistics some
                        // history first.
                        if (peakDetector.count > 15) {
                            Moments prominenceMoments = ((RunningStats) peakDetector.prominenceStats).moments;
                            // Prominence must exceed the running mean by more than 1.2 times the
                            // square root of squaredDeviationSum over count, and also pass fixed
                            // prominence and magnitude floors.
                            if (prominence - prominenceMoments.mean > Math.sqrt(prominenceMoments.squaredDeviationSum / prominenceMoments.count) * 1.2000000476837158
                                    && prominence > 0.85 && sampleMagnitude > 10.486) {
                                Moments magnitudeMoments = ((RunningStats) peakDetector.magnitudeStats).moments;
                                // A peak is also rejected while the magnitude spread is 0.3 or
                                // less.
                                if (Math.sqrt(magnitudeMoments.squaredDeviationSum / magnitudeMoments.count) > 0.30000001192092896) {
                                    ((List) peakDetector.output).add(new Sample(sample.timestamp, sample.magnitude, sample.heading, sample.prominence));
                                }
                            }
                        }
                    }
                }

                // Report steps; isolated peaks are held back until confirmed by a following one
                StepFilter stepFilter = stepDetector.stepFilter;
                while (true) {
                    List<Sample> filterInput = stepFilter.input;
                    if (filterInput.isEmpty()) {
                        return;
                    }
                    Sample sample = filterInput.remove(0);
                    if (sample != null) {
                        // latest, previous and oldest hold the last three accepted samples, newest
                        // first; rejected samples never enter them.
                        Sample latest = stepFilter.latest;
                        // Peaks within 0.3 s (300,000,000 ns) of the latest accepted one are
                        // dropped.
                        if (latest != null && sample.timestamp - latest.timestamp <= 300000000L) {
                            continue;
                        }
                        Sample previous = stepFilter.previous;
                        if (previous != null) {
                            float previousMagnitude = previous.magnitude;
                            // A peak whose magnitude differs from the previous accepted one by 5
                            // or more is dropped.
                            if (!(Math.abs(sample.magnitude - previousMagnitude) < 5.0F)) {
                                continue;
                            }
                        }
                        Sample oldest = stepFilter.oldest;
                        if (oldest != null) {
                            long sampleTime = sample.timestamp;
                            long oldestTime = oldest.timestamp;
                            // A peak within 3 s of the oldest of the three accepted samples counts
                            // as part of a steady sequence and is reported at once.
                            if (sampleTime - oldestTime < 3000000000L) {
                                boolean pending = stepFilter.pending;
                                StepFilter.Listener listener = stepFilter.listener;
                                if (pending) {
                                    // Held samples are replayed oldest first; pendingCount decides
                                    // how many of the three stored ones count. With a count of 2,
                                    // previous and latest are reported, then the current sample.
                                    if (stepFilter.pendingCount >= 3) {
                                        double oldestHeading = oldest.heading;
                                        ((StepDetector.StepCallback) listener).onStep(oldestTime, oldestHeading);
                                    }
                                    Sample heldPrevious = stepFilter.previous;
                                    if (heldPrevious != null && stepFilter.pendingCount >= 2) {
                                        long heldTime = heldPrevious.timestamp;
                                        double heldHeading = heldPrevious.heading;
                                        ((StepDetector.StepCallback) listener).onStep(heldTime, heldHeading);
                                    }
                                    Sample heldLatest = stepFilter.latest;
                                    if (heldLatest != null && stepFilter.pendingCount >= 1) {
                                        long heldTime = heldLatest.timestamp;
                                        double heldHeading = heldLatest.heading;
                                        ((StepDetector.StepCallback) listener).onStep(heldTime, heldHeading);
                                    }
                                    // Clearing the flag and count stops the same held samples from
                                    // being reported again.
                                    stepFilter.pending = false;
                                    stepFilter.pendingCount = 0;
                                }
                                long stepTime = sample.timestamp;
                                ((StepDetector.StepCallback) listener).onStep(stepTime, sample.heading);
                            } else {
                                // Too far from the oldest accepted sample, this peak is held back
                                // instead of reported and counted as pending.
                                stepFilter.pending = true;
                                stepFilter.pendingCount++;
                            }
                        } else {
                            // Until three samples have been accepted there is no oldest to compare
                            // with, so early peaks are held as pending.
                            stepFilter.pending = true;
                            stepFilter.pendingCount++;
                        }
                        // Shifting the three slots after every accepted peak keeps them the last
                        // three accepted samples, reported or held.
                        stepFilter.oldest = stepFilter.previous;
                        stepFilter.previous = stepFilter.latest;
                        stepFilter.latest = sample;
                    }
                }
            }
        }
    }
}
