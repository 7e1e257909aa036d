/*
 * Produces a text summary of the location permissions the app currently holds, taking its context
 * and device data from the Environment. Candidate names are filtered through
 * ContextCompat.checkSelfPermission and cut to short names. They are then joined by B0 with ',',
 * and an empty join is replaced by the word none, so callers never receive an empty string.
 */
package app.localstorage;

import java.util.ArrayList;
import java.util.Iterator;

public final class LocationPermissionSummary extends kotlin.jvm.internal.Lambda implements xi.a_2 {

    public final Environment environment;

    public LocationPermissionSummary(Environment environment) {
        super(0);
        this.environment = environment;
    }

    @Override
    public final Object d() {
        final Environment environment = this.environment;
        environment.getClass();

        ArrayList permissions = c8.d_2.U(new String[]{
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION"});

        // Background location is checked only when deviceInfo.e() is 29 or more, the same value
        // VersionSummary prints after "api"; at 28 only the fine and coarse entries are checked.
        if (environment.deviceInfo.e() >= 29) {
            permissions.add("android.permission.ACCESS_BACKGROUND_LOCATION");
        }

        ArrayList granted = new ArrayList();
        Iterator iterator = permissions.iterator();

        while (iterator.hasNext()) {
            Object element = iterator.next();
            String it = (String) element;
            boolean isGranted;
            // 0 is Android's PackageManager.PERMISSION_GRANTED; any other result leaves the
            // permission out, and granted keeps the list order fine, coarse, background.
            if (androidx.core.content.ContextCompat.checkSelfPermission(environment.context, it) == 0) {
                isGranted = true;
            } else {
                isGranted = false;
            }

            if (isGranted) {
                granted.add(element);
            }
        }

        // keep only the last dot-separated segment of each permission name
        ArrayList shortNames = new ArrayList(ni.o.f0(granted, 10));
        for (Object item : granted) {
            String it = (String) item;
            shortNames.add((String) ni.u_2.D0(nl.s_2.f1(it, new char[]{'.'})));
        }

        String result = ni.u_2.B0(shortNames, ",", null, null, null, 62);
        boolean empty;
        if (result.length() == 0) {
            empty = true;
        } else {
            empty = false;
        }

        if (empty) {
            result = "none";
        }

        return result;
    }
}
