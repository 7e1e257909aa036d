// Stand-in for Firebase Analytics' measurement client (play-services-measurement zzee, not served) under its R8 name:
// b(task) runs a client task at once, on the caller's thread.
package com.google.android.gms.internal.measurement;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class l1_2 {
    final FirebaseAnalytics analytics;

    public l1_2(FirebaseAnalytics analytics) {
        this.analytics = analytics;
    }

    public void b(Runnable task) {
        task.run();
    }
}
