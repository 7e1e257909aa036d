package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The device attributes the positioning server has not taken yet (UploadTask kind 7), as "name=value" entries joined
 * by ";"; SendDataWorker sends them again and clears them.
 */
public final class DeviceInfoProvider {
    private static final String PREFERENCES = "pelvevik-attributes";
    private static final String PENDING = "pending";

    private DeviceInfoProvider() {}

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static String getPendingAttributes(Context context) {
        return preferences(context).getString(PENDING, null);
    }

    public static void clearPendingAttributes(Context context) {
        preferences(context).edit().remove(PENDING).apply();
    }

    public static synchronized void addPendingAttribute(Context context, String name, String value) {
        String pending = getPendingAttributes(context);
        String entry = name + "=" + value;
        preferences(context).edit().putString(PENDING, pending == null ? entry : pending + ";" + entry).apply();
    }
}
