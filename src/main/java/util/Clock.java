package util;

import net.pelvevik.android.ips.IpsController;

import sensing.SensorEventType;
import sensors.MotionListener;

/**
 * The R8 name of the indoor-positioning module's poll listener (registered by IpsController.getDescription): after
 * each poll of the positioning server it sends what the module observed since (IpsController.flush).
 */
public final class Clock implements MotionListener {
    public final IpsController owner;

    /** @param kind the R8 class-merging kind; 3 is this listener */
    public Clock(IpsController owner, int kind) {
        this.owner = owner;
    }

    @Override
    public void onMotionEvent(SensorEventType type) {
        if (type == SensorEventType.POLL) {
            owner.flush();
        }
    }
}
