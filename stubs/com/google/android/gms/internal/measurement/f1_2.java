// Stand-in for Firebase Analytics' measurement task "log event" (play-services-measurement, not served) under its R8
// name: new f1_2(client, origin, name, params, false) logs the event as FirebaseAnalytics.logEvent(name, params).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class f1_2 implements Runnable {
    private final l1_2 client;
    private final String name;
    private final Bundle params;

    public f1_2(l1_2 client, String origin, String name, Bundle params, boolean fromApp) {
        this.client = client;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        client.analytics.logEvent(name, params);
    }
}
