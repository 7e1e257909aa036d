/*
 * Keeps a set of periodic WorkManager jobs in line with the running and sendingEnabled flags and
 * with the beacon and discovery switches that start sets. start and setSendingEnabled both lead
 * into scheduleWork, which enqueues each worker under a unique name with the REPLACE policy.
 * Because of that policy, repeat calls swap the existing job instead of adding another. stop, and
 * turning sending off, cancel jobs by tag through cancelAllWork. All jobs take their period from
 * intervalMinutes except the data-sending one, which uses a fixed 15 minutes.
 */
package app.scanning.service;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;

import androidx.work.WorkManager;

import net.pelvevik.android.core.ActivePollWorker;
import net.pelvevik.android.core.BeaconsPollWorker;
import net.pelvevik.android.core.RegionsPollWorker;
import net.pelvevik.android.core.SendDataWorker;
import net.pelvevik.android.core.SettingsPollWorker;
import net.pelvevik.android.core.SurfacePollWorker;

public final class WorkScheduler {
    /**
     * Period and default initial delay for most jobs. WorkManager does not run periodic work more
     * often than every 15 minutes, so smaller values gain nothing.
     */
    public int intervalMinutes = 15;
    public final Context context;
    public boolean sendingEnabled = true;
    public boolean running = false;

    public WorkScheduler(Context context) {
        this.context = context;
    }

    /**
     * Only a change while running acts: true to false cancels the jobs, and false to true
     * reschedules with no initial delay. When not running, the value is just stored for the next
     * start. Example: while running with sending off, a call with true skips the first branch and
     * runs scheduleWork(true).
     */
    public void setSendingEnabled(boolean enabled) {
        if (running && sendingEnabled && !enabled) {
            sendingEnabled = enabled;
            cancelAllWork();
        }

        if (running && !sendingEnabled && enabled) {
            sendingEnabled = enabled;
            scheduleWork(true);
        } else {
            sendingEnabled = enabled;
        }
    }

    /**
     * Cancels by five tags. It leaves the running flag alone, so a later scheduleWork can restore
     * the jobs.
     */
    private void cancelAllWork() {
        Context context = this.context;
        WorkManager workManager = WorkManager.getInstance(context);
        workManager.cancelAllWorkByTag(CognitoSignIn.xorDecode(""));

        workManager = WorkManager.getInstance(context);
        workManager.cancelAllWorkByTag(CognitoSignIn.xorDecode(""));

        workManager = WorkManager.getInstance(context);
        workManager.cancelAllWorkByTag(CognitoSignIn.xorDecode(""));

        workManager = WorkManager.getInstance(context);
        workManager.cancelAllWorkByTag(CognitoSignIn.xorDecode(""));

        workManager = WorkManager.getInstance(context);
        workManager.cancelAllWorkByTag(CognitoSignIn.xorDecode(""));
    }

    private void scheduleWork(boolean sendNow) {
        Context context = this.context;
        if (sendingEnabled && running) {
            // With sendNow true the first run starts at once; otherwise it waits one full
            // interval, for example 15 minutes with the default.
            int initialDelay = sendNow ? 0 : intervalMinutes;
            WorkManager workManager = WorkManager.getInstance(context);
            String tag = CognitoSignIn.xorDecode("");
            ExistingPeriodicWorkPolicy policy = ExistingPeriodicWorkPolicy.REPLACE;
            TimeUnit timeUnit = TimeUnit.MINUTES;
            PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(SettingsPollWorker.class, intervalMinutes, timeUnit).setInitialDelay(initialDelay, timeUnit).addTag(CognitoSignIn.xorDecode("")).build();
            workManager.enqueueUniquePeriodicWork(tag, policy, request);

            int delay = sendNow ? 0 : intervalMinutes;
            initialDelay = delay;
            workManager = WorkManager.getInstance(context);
            tag = CognitoSignIn.xorDecode("");
            policy = ExistingPeriodicWorkPolicy.REPLACE;
            timeUnit = TimeUnit.MINUTES;
            request = new PeriodicWorkRequest.Builder(SurfacePollWorker.class, (long) intervalMinutes, timeUnit).setInitialDelay(initialDelay, timeUnit).addTag(CognitoSignIn.xorDecode("")).build();
            workManager.enqueueUniquePeriodicWork(tag, policy, request);

            // With discovery off, its job is cancelled by tag, so rescheduling with the flag false
            // also removes a job left from earlier.
            if (discoveryEnabled) {
                delay = sendNow ? 0 : intervalMinutes;
                workManager = WorkManager.getInstance(context);
                tag = CognitoSignIn.xorDecode("");
                policy = ExistingPeriodicWorkPolicy.REPLACE;
                timeUnit = TimeUnit.MINUTES;
                request = new PeriodicWorkRequest.Builder(RegionsPollWorker.class, (long) intervalMinutes, timeUnit).setInitialDelay(delay, timeUnit).addTag(CognitoSignIn.xorDecode("")).build();
                workManager.enqueueUniquePeriodicWork(tag, policy, request);
            } else {
                workManager = WorkManager.getInstance(context);
                workManager.cancelAllWorkByTag(CognitoSignIn.xorDecode(""));
            }

            if (beaconsEnabled) {
                delay = sendNow ? 0 : intervalMinutes;
                workManager = WorkManager.getInstance(context);
                tag = CognitoSignIn.xorDecode("");
                policy = ExistingPeriodicWorkPolicy.REPLACE;
                timeUnit = TimeUnit.MINUTES;
                request = new PeriodicWorkRequest.Builder(BeaconsPollWorker.class, (long) intervalMinutes, timeUnit).setInitialDelay(delay, timeUnit).addTag(CognitoSignIn.xorDecode("")).build();
                workManager.enqueueUniquePeriodicWork(tag, policy, request);
            } else {
                workManager = WorkManager.getInstance(context);
                workManager.cancelAllWorkByTag(CognitoSignIn.xorDecode(""));
            }

            workManager = WorkManager.getInstance(context);
            tag = CognitoSignIn.xorDecode("");
            policy = ExistingPeriodicWorkPolicy.REPLACE;
            timeUnit = TimeUnit.MINUTES;
            // Fixed 15-minute period and delay, independent of intervalMinutes and sendNow.
            request = new PeriodicWorkRequest.Builder(SendDataWorker.class, 15, timeUnit).addTag(CognitoSignIn.xorDecode("")).setInitialDelay(15, timeUnit).build();
            workManager.enqueueUniquePeriodicWork(tag, policy, request);
        }
        // Scheduled whenever running, even with sending disabled, and always waits one full
        // interval before its first run.
        if (running) {
            WorkManager workManager = WorkManager.getInstance(context);
            String str = CognitoSignIn.xorDecode("");
            ExistingPeriodicWorkPolicy policy = ExistingPeriodicWorkPolicy.REPLACE;
            TimeUnit timeUnit = TimeUnit.MINUTES;
            PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(ActivePollWorker.class, (long) intervalMinutes, timeUnit).addTag(CognitoSignIn.xorDecode("")).setInitialDelay(intervalMinutes, timeUnit).build();
            workManager.enqueueUniquePeriodicWork(str, policy, request);
        }
    }

    public boolean beaconsEnabled;

    public boolean discoveryEnabled;

    /**
     * Clears running so later setSendingEnabled calls only store their value, then cancels one tag
     * of its own plus the five in cancelAllWork.
     */
    public void stop() {
        running = false;
        WorkManager workManager = WorkManager.getInstance(context);
        workManager.cancelAllWorkByTag(CognitoSignIn.xorDecode(""));
        cancelAllWork();
    }

    /**
     * The flags must be set before scheduleWork, which reads them to decide whether the regions
     * and beacons jobs are enqueued or cancelled.
     */
    public void start(boolean enableBeacons, boolean surfaceMapping) {
        beaconsEnabled = enableBeacons;
        discoveryEnabled = surfaceMapping;
        running = true;
        scheduleWork(false);
    }
}
