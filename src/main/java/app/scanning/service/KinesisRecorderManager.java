package app.scanning.service;

import android.content.Context;
import android.util.Log;

import com.amazonaws.AmazonClientException;
import com.amazonaws.auth.CognitoCredentialsProvider;
import com.amazonaws.mobileconnectors.kinesis.kinesisrecorder.KinesisFirehoseRecorder;
import com.amazonaws.mobileconnectors.kinesis.kinesisrecorder.KinesisRecorderConfig;
import com.amazonaws.regions.Regions;
import com.google.android.gms.internal.measurement.j_2;

import device.DeviceInfoProvider;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import tracking.ChunkInfo;
import tracking.RangeSample;
import tracking.StringDecoder;

import upload.UploadTask;

public final class KinesisRecorderManager {

    public final KinesisFirehoseRecorder eventRecorder, sampleRecorder, errorRecorder;
    public final CognitoSignIn authenticator;
    public final CognitoCredentialsProvider credentialsProvider;
    public final String sampleTag, eventTag, errorTag, statusTag;
    public String lastToken;
    public final DeviceInfoProvider deviceInfo;
    public final Context context;
    public final String userId;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public KinesisRecorderManager(Context context, String userId, CognitoSignIn authenticator, DeviceInfoProvider deviceInfo) {
        sampleTag = "";
        eventTag = "";
        errorTag = "";
        statusTag = "";
        credentialsProvider = new CognitoCredentialsProvider(j_2.a(""), Regions.US_EAST_1);
        this.context = context;
        this.authenticator = authenticator;
        this.deviceInfo = deviceInfo;
        this.userId = userId;
        KinesisRecorderConfig config1 = new KinesisRecorderConfig();
        config1.a = 50 * 8 * 1024 * 1024;
        KinesisRecorderConfig config2 = new KinesisRecorderConfig();
        config2.a = 100 * 1024 * 1024;
        KinesisRecorderConfig config3 = new KinesisRecorderConfig();
        config3.a = 10 * 1024 * 1024;
        sampleRecorder = new KinesisFirehoseRecorder(new File(context.getCacheDir().getPath() + StringDecoder.decode("")), Regions.US_EAST_1, credentialsProvider, config2);
        eventRecorder = new KinesisFirehoseRecorder(new File(context.getCacheDir().getPath() + j_2.a("")), Regions.US_EAST_1, credentialsProvider, config1);
        errorRecorder = new KinesisFirehoseRecorder(new File(context.getCacheDir().getPath() + StringDecoder.decode("")), Regions.US_EAST_1, credentialsProvider, config3);
    }

    private void refreshCredentials() {
        String token = authenticator.signIn();
        if (token != null && !token.equals(lastToken)) {
            lastToken = authenticator.signIn();
            HashMap<String, String> cognitoProviders = new HashMap<>();
            cognitoProviders.put(StringDecoder.decode(""), lastToken);
            // Swap in the new logins and drop the cached session credentials
            ReentrantReadWriteLock lock = credentialsProvider.j;
            lock.writeLock().lock();
            try {
                credentialsProvider.c.f = cognitoProviders;
                lock.writeLock().lock();
                try {
                    credentialsProvider.d = null;
                    credentialsProvider.e = null;
                } finally {
                    lock.writeLock().unlock();
                }
            } finally {
                lock.writeLock().unlock();
            }
            try {
                ReentrantReadWriteLock refreshLock = credentialsProvider.j;
                refreshLock.writeLock().lock();
                try {
                    credentialsProvider.c();
                } finally {
                    refreshLock.writeLock().unlock();
                }
            } catch (Exception e) {
                lastToken = null;
                Log.e(j_2.a(""), StringDecoder.decode(""), e);
                logError(j_2.a("") + e.toString());
            }
        }
    }

    private void checkStorage(KinesisFirehoseRecorder recorder, String name) {
        if (recorder.a.a - recorder.a() < 1024) {
            Log.e(StringDecoder.decode(""), j_2.a("") + name);
            logError(StringDecoder.decode("") + name);
        }
    }

    private void submit(KinesisFirehoseRecorder recorder, String data, String partitionKey) {
        executor.execute(new UploadTask(recorder, data, partitionKey, 9));
    }

    // Undoes the alternating two-key XOR applied to embedded strings
    public static String xorDecode(String input) {
        char[] output = new char[input.length()];
        for (int i = output.length - 1; i >= 0; i--) {
            output[i] = (char) (input.charAt(i) ^ '\u0001');
            if (--i >= 0) {
                output[i] = (char) (input.charAt(i) ^ '\u0011');
            } else {
                break;
            }
        }
        return new String(output);
    }

    public void flushSamples() {
        String name = j_2.a("");
        KinesisFirehoseRecorder recorder = sampleRecorder;
        checkStorage(recorder, name);
        refreshCredentials();
        String label = StringDecoder.decode("");
        executor.execute(new UploadTask(this, recorder, label));
    }

    public void flushEvents() {
        String name = j_2.a("");
        KinesisFirehoseRecorder recorder = eventRecorder;
        checkStorage(recorder, name);
        refreshCredentials();
        String label = StringDecoder.decode("");
        executor.execute(new UploadTask(this, recorder, label));
    }

    public void flushErrors() {
        refreshCredentials();
        String name = j_2.a("");
        KinesisFirehoseRecorder recorder = errorRecorder;
        executor.execute(new UploadTask(this, recorder, name));
        try {
            recorder.e();
        } catch (AmazonClientException e) {
            Log.e(StringDecoder.decode(""), j_2.a(""), e);
        } catch (Exception e) {
            Log.e(StringDecoder.decode(""), j_2.a(""), e);
        }
    }

    public void logSample(PositionRecord record) {
        String deviceDetails = deviceInfo.getDeviceDetails(context);
        String logData = deviceDetails + j_2.a("") + record.toString() + StringDecoder.decode("") + userId;
        submit(sampleRecorder, logData, sampleTag);
    }

    public void logEvent(ChunkInfo chunk) {
        String deviceDetails = deviceInfo.getDeviceDetails(context);
        String logData = deviceDetails + j_2.a("") + chunk.toString() + StringDecoder.decode("") + userId;
        submit(eventRecorder, logData, eventTag);
    }

    public void logStatus(RangeSample info) {
        String deviceDetails = deviceInfo.getDeviceDetails(context);
        String logData = deviceDetails + j_2.a("") + info.toString() + StringDecoder.decode("") + userId;
        submit(eventRecorder, logData, statusTag);
    }

    public void logError(String error) {
        String deviceDetails = deviceInfo.getDeviceDetails(context);
        error = j_2.a("") + error;
        String formattedError = error.replace(StringDecoder.decode(""), "");
        String logData = deviceDetails + j_2.a("") + System.currentTimeMillis() + StringDecoder.decode("") + formattedError + j_2.a("") + userId;
        submit(errorRecorder, logData, errorTag);
    }

    /** The string decoder the code calls on its blanked literals: a stand-in, it does not decode but hands back its input. */
    public static String decode(String text) {
        return text;
    }

    /** A position the client placed the device at, as TrackingManager hands it on. */
    public void record(PositionRecord record) {
        logSample(record);
    }

    /** A beacon ranging, as the signal processor logs it. */
    public void recordRanging(ChunkInfo chunk) {
        logEvent(chunk);
    }

    /** A step, as the signal processor logs it. */
    public void recordMeasurement(RangeSample sample) {
        logStatus(sample);
    }

    /** A message of the signal processor. */
    public void recordMessage(String message) {
        logError(message);
    }

    /** Takes no more records; those already handed in are still kept. */
    public void stopRecording() {
        executor.shutdown();
        try {
            executor.awaitTermination(5, java.util.concurrent.TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Drops the records not sent yet. */
    public void clearRecords() {
        sampleRecorder.deleteAllRecords();
        eventRecorder.deleteAllRecords();
        errorRecorder.deleteAllRecords();
    }

    /** Stops the recorder's thread. */
    public void shutdown() {
        executor.shutdownNow();
    }
}
