/*
 * Zero-argument lambda that returns the FirebaseAnalytics instance cached in the static field
 * i5.a_2.a, creating it on the first call with FirebaseAnalytics.getInstance on c5.d_2.c().a.
 */
package app.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import yi.j_2;
import kotlin.jvm.internal.Lambda;

public final class FirebaseAnalyticsLazyInit extends Lambda implements xi.a_2 {
    public static final FirebaseAnalyticsLazyInit INSTANCE;

    static {
        INSTANCE = new FirebaseAnalyticsLazyInit();
    }

    public FirebaseAnalyticsLazyInit() {
        super(0);
    }

    @Override
    public Object d() {
        if(i5.a_2.a == null) {
            // The field is checked again under the lock on i5.a_2.b, so a thread that waited here
            // does not create a second instance after another thread has set it.
            synchronized(i5.a_2.b) {
                if(i5.a_2.a == null) {
                    c5.d_2 app = c5.d_2.c();
                    app.a();
                    i5.a_2.a = FirebaseAnalytics.getInstance(app.a);
                }
            }
        }
        FirebaseAnalytics analytics = i5.a_2.a;
        j_2.b(analytics);
        return analytics;
    }
}
