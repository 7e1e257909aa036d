// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics, not served) under the R8 name the
// first commit uses: c5.d_2 = FirebaseApp (c() = getInstance(), b(Class) = get(component), a() = checkNotDeleted(), field a =
// the application context, taken from the running Application); it holds the Crashlytics component.
package c5;

import k5.e_2;

public final class d_2 {
    private static final d_2 INSTANCE = new d_2();

    private final e_2 crashlytics = new e_2();

    public android.content.Context a;

    public static d_2 c() {
        return INSTANCE;
    }

    public void a() {
        if (a == null) {
            a = android.app.ActivityThread.currentApplication();
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T b(Class<T> type) {
        return type == e_2.class ? (T) crashlytics : null;
    }
}
