// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics, not served) under the R8 name the
// first commit uses: o5.y_2 = CrashlyticsCore (d = start time in ms, g = its controller).
package o5;

public final class y_2 {
    public final long d = System.currentTimeMillis();
    public final u_2 g = new u_2();
}
