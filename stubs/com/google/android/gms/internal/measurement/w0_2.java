// Stand-in for Firebase Analytics' measurement task "set collection enabled" (play-services-measurement, not served)
// under its R8 name: new w0_2(client, enabled, 1) sets FirebaseAnalytics.setAnalyticsCollectionEnabled(enabled).
package com.google.android.gms.internal.measurement;

public final class w0_2 implements Runnable {
    private final l1_2 client;
    private final Boolean enabled;

    public w0_2(l1_2 client, Boolean enabled, int kind) {
        this.client = client;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        client.analytics.setAnalyticsCollectionEnabled(enabled);
    }
}
