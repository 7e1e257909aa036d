// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics, not served) under the R8 name the
// first commit uses: o5.q_2 = the controller's write-log task (controller, time since start, message).
package o5;

public final class q_2 implements Runnable {
    private final u_2 controller;
    private final long timestamp;
    private final String message;

    public q_2(u_2 controller, long timestamp, String message) {
        this.controller = controller;
        this.timestamp = timestamp;
        this.message = message;
    }

    @Override
    public void run() {
        synchronized (controller) {
            controller.logs.add(timestamp + " " + message);
        }
    }
}
