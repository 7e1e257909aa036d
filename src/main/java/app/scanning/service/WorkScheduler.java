package app.scanning.service;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import k1.e_2;
import k1.p_2;

import l1.j_2;

import net.pelvevik.android.core.ActivePollWorker;
import net.pelvevik.android.core.BeaconsPollWorker;
import net.pelvevik.android.core.RegionsPollWorker;
import net.pelvevik.android.core.SendDataWorker;
import net.pelvevik.android.core.SettingsPollWorker;
import net.pelvevik.android.core.SurfacePollWorker;

public final class WorkScheduler {
    public int intervalMinutes = 15;
    public final Context context;
    public boolean sendingEnabled = true;
    public boolean running = false;

    public WorkScheduler(Context context) {
        this.context = context;
    }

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

    private void cancelAllWork() {
        Context context = this.context;
        j_2 workManager = j_2.d(context);
        workManager.a(CognitoSignIn.xorDecode(""));

        workManager = j_2.d(context);
        workManager.a(CognitoSignIn.xorDecode(""));

        workManager = j_2.d(context);
        workManager.a(CognitoSignIn.xorDecode(""));

        workManager = j_2.d(context);
        workManager.a(CognitoSignIn.xorDecode(""));

        workManager = j_2.d(context);
        workManager.a(CognitoSignIn.xorDecode(""));
    }

    private void scheduleWork(boolean sendNow) {
        Context context = this.context;
        if (sendingEnabled && running) {
            int initialDelay = sendNow ? 0 : intervalMinutes;
            j_2 workManager = j_2.d(context);
            String tag = CognitoSignIn.xorDecode("");
            e_2 policy = e_2.REPLACE;
            TimeUnit timeUnit = TimeUnit.MINUTES;
            p_2 request = new p_2.a_2(SettingsPollWorker.class, intervalMinutes, timeUnit).e(initialDelay, timeUnit).a(CognitoSignIn.xorDecode("")).b();
            workManager.c(tag, policy, request);

            int delay = sendNow ? 0 : intervalMinutes;
            initialDelay = delay;
            workManager = j_2.d(context);
            tag = CognitoSignIn.xorDecode("");
            policy = e_2.REPLACE;
            timeUnit = TimeUnit.MINUTES;
            request = new p_2.a_2(SurfacePollWorker.class, (long) intervalMinutes, timeUnit).e(initialDelay, timeUnit).a(CognitoSignIn.xorDecode("")).b();
            workManager.c(tag, policy, request);

            if (discoveryEnabled) {
                delay = sendNow ? 0 : intervalMinutes;
                workManager = j_2.d(context);
                tag = CognitoSignIn.xorDecode("");
                policy = e_2.REPLACE;
                timeUnit = TimeUnit.MINUTES;
                request = new p_2.a_2(RegionsPollWorker.class, (long) intervalMinutes, timeUnit).e(delay, timeUnit).a(CognitoSignIn.xorDecode("")).b();
                workManager.c(tag, policy, request);
            } else {
                workManager = j_2.d(context);
                workManager.a(CognitoSignIn.xorDecode(""));
            }

            if (beaconsEnabled) {
                delay = sendNow ? 0 : intervalMinutes;
                workManager = j_2.d(context);
                tag = CognitoSignIn.xorDecode("");
                policy = e_2.REPLACE;
                timeUnit = TimeUnit.MINUTES;
                request = new p_2.a_2(BeaconsPollWorker.class, (long) intervalMinutes, timeUnit).e(delay, timeUnit).a(CognitoSignIn.xorDecode("")).b();
                workManager.c(tag, policy, request);
            } else {
                workManager = j_2.d(context);
                workManager.a(CognitoSignIn.xorDecode(""));
            }

            workManager = j_2.d(context);
            tag = CognitoSignIn.xorDecode("");
            policy = e_2.REPLACE;
            timeUnit = TimeUnit.MINUTES;
            request = new p_2.a_2(SendDataWorker.class, 15, timeUnit).a(CognitoSignIn.xorDecode("")).e(15, timeUnit).b();
            workManager.c(tag, policy, request);
        }
        if (running) {
            j_2 workManager = j_2.d(context);
            String str = CognitoSignIn.xorDecode("");
            e_2 policy = e_2.REPLACE;
            TimeUnit timeUnit = TimeUnit.MINUTES;
            p_2 request = new p_2.a_2(ActivePollWorker.class, (long) intervalMinutes, timeUnit).a(CognitoSignIn.xorDecode("")).e(intervalMinutes, timeUnit).b();
            workManager.c(str, policy, request);
        }
    }

    public boolean beaconsEnabled;

    public boolean discoveryEnabled;

    public void stop() {
        running = false;
        j_2 workManager = j_2.d(context);
        workManager.a(CognitoSignIn.xorDecode(""));
        cancelAllWork();
    }

    public void start(boolean enableBeacons, boolean surfaceMapping) {
        beaconsEnabled = enableBeacons;
        discoveryEnabled = surfaceMapping;
        running = true;
        scheduleWork(false);
    }
}
