package app.positioning;

import net.pelvevik.android.ips.SignalProcessor;

/** Runnable that runs one of two SignalProcessor pushes, chosen by mode. */
public final class ServiceTask implements Runnable {
    public final int mode; // 0 => pushSampleOnce, anything else => pushSample
    public final SignalProcessor service;

    public ServiceTask(SignalProcessor service, int mode) {
        this.mode = mode;
        this.service = service;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: SignalProcessor.pushSampleOnce(service); break;
            default: SignalProcessor.pushSample(service); break;
        }
    }
}
