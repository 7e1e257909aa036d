// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics, not served) under the R8 name the
// first commit uses: o5.u_2 = CrashlyticsController (d = its background worker); keeps the log lines and
// non-fatal errors in memory instead of writing crash reports.
package o5;

import java.util.ArrayList;
import java.util.List;

public final class u_2 {
    public final g_2 d = new g_2();
    public final List<String> logs = new ArrayList<>();
    public final List<Throwable> nonFatals = new ArrayList<>();
}
