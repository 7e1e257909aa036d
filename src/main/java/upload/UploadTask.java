package upload;

import android.util.Log;

import app.scanning.service.KinesisRecorderManager;
import app.scanning.service.TrackingClient;

import com.amazonaws.mobileconnectors.kinesis.kinesisrecorder.KinesisFirehoseRecorder;

/**
 * A task of the tracking client's executors. Kind 7 (client, name, value) sets an attribute of this device on the
 * positioning server, kept as pending when the server does not take it (SendDataWorker sends those later); kind 9
 * (recorder, data, stream) keeps a record in a data-stream recorder; (manager, recorder, label) sends a recorder's
 * records to the data stream.
 */
public final class UploadTask implements Runnable {
    private final int kind;
    private final Object first;
    private final Object second;
    private final Object third;

    public UploadTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public UploadTask(KinesisRecorderManager manager, KinesisFirehoseRecorder recorder, String label) {
        this(manager, recorder, label, 0);
    }

    @Override
    public void run() {
        switch (kind) {
            case 7: {
                TrackingClient client = (TrackingClient) first;
                String name = (String) second;
                String value = (String) third;
                if (!client.trackingManager.repository.submitReport(name, value)) {
                    prefs.DeviceInfoProvider.addPendingAttribute(client.context, name, value);
                }
                return;
            }
            case 9:
                ((KinesisFirehoseRecorder) first).saveRecord((String) second, (String) third);
                return;
            default:
                try {
                    ((KinesisFirehoseRecorder) second).e();
                } catch (Exception e) {
                    Log.e("UploadTask", "Records of " + third + " not sent", e);
                }
        }
    }
}
