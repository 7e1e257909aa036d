// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics, not served) under the R8 name the
// first commit uses: o5.g_2 = CrashlyticsBackgroundWorker (a(task) = submit); tasks run in order, at once.
package o5;

public final class g_2 {
    public synchronized void a(Runnable task) {
        task.run();
    }
}
