package tracking;

import android.content.Context;

import app.scanning.service.TrackingManager;

import core.Clock;

public interface TrackingRecorder {
    void apply(TrackingPayload payload, boolean flag);

    String getDescription(Context context, Clock clock, TrackingManager trackingManager);

    RecordingSummary getSnapshot();

    void pause();

    void start();

    void stop();
}
