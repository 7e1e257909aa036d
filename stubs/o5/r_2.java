// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics, not served) under the R8 name the
// first commit uses: o5.r_2 = the controller's record-non-fatal task (controller, time, error, thread).
package o5;

public final class r_2 implements Runnable {
    private final u_2 controller;
    private final Throwable error;

    public r_2(u_2 controller, long timestamp, Throwable error, Thread thread) {
        this.controller = controller;
        this.error = error;
    }

    @Override
    public void run() {
        synchronized (controller) {
            controller.nonFatals.add(error);
        }
    }
}
