// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics, not served) under the R8 name the
// first commit uses: o5.h_2 = the worker's wrapper that runs a submitted task.
package o5;

public final class h_2 implements Runnable {
    private final Runnable task;

    public h_2(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
