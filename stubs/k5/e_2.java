// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics, not served) under the R8 name the
// first commit uses: k5.e_2 = FirebaseCrashlytics (field a = its CrashlyticsCore).
package k5;

import o5.y_2;

public final class e_2 {
    public final y_2 a = new y_2();
}
