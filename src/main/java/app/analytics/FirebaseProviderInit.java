/*
 * Zero-argument Kotlin lambda whose d() returns a new AnalyticsProvider named "firebase" on each
 * call; FirebaseTracker gets its provider through FirebaseProviders.
 */
package app.analytics;

import kotlin.jvm.internal.Lambda;

public final class FirebaseProviderInit extends Lambda implements xi.a_2 {
    public static final FirebaseProviderInit INSTANCE;

    static {
        INSTANCE = new FirebaseProviderInit();
    }

    public FirebaseProviderInit() {
        super(0);
    }

    @Override
    public Object d() {
        return new AnalyticsProvider("firebase");
    }
}
