package tracking;

import android.content.Context;

import app.scanning.service.TrackingManager;

import core.Clock;

public interface TrackingRecorder {
    void apply(TrackingPayload payload, boolean flag);

    String getDescription(Context context, Clock clock, TrackingManager trackingManager);

    RecordingSummary getSnapshot();

    void pause();

    void flush();

    void stop();

    /** Where and when the module last placed the device; none for a module that does not place it itself. */
    default RecordingSummary getLatest() {
        return null;
    }
}
