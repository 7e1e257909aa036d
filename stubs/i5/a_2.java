// Stand-in for Firebase Analytics KTX (com.google.firebase:firebase-analytics-ktx, not served) under its R8 name:
// i5.a_2 holds the cached FirebaseAnalytics (a) and the lock it is made under (b).
package i5;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class a_2 {
    private a_2() {}

    public static volatile FirebaseAnalytics a;

    public static final Object b = new Object();
}
