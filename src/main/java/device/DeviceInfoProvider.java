package device;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import app.scanning.service.CacheEntry;

/**
 * What the tracking client keeps about this device in its preferences: the app key it runs for, the device id the
 * positioning server gave, the last status the server answered (CacheEntry); and the device's details that go with
 * each record to the data stream.
 */
public final class DeviceInfoProvider {
    private static final String PREFERENCES = "pelvevik-device";
    private static final String API_KEY = "apiKey";
    private static final String DEVICE_ID = "deviceId";
    private static final String STATUS = "status";

    /** @param kind the R8 class-merging kind; 10 is these device preferences */
    public DeviceInfoProvider(int kind) {
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public String getDeviceDetails(Context context) {
        return Build.MANUFACTURER + "," + Build.MODEL + "," + Build.VERSION.SDK_INT + "," + context.getPackageName();
    }

    public String getApiKey(Context context) {
        return preferences(context).getString(API_KEY, null);
    }

    public void setApiKey(Context context, String apiKey) {
        preferences(context).edit().putString(API_KEY, apiKey).apply();
    }

    public String getDeviceId(Context context) {
        return preferences(context).getString(DEVICE_ID, null);
    }

    public void setDeviceId(Context context, String deviceId) {
        preferences(context).edit().putString(DEVICE_ID, deviceId).apply();
    }

    /** Forgets all that is kept (another app key came). */
    public void clear(Context context) {
        preferences(context).edit().clear().apply();
    }

    public CacheEntry loadCacheEntry(Context context) {
        String status = preferences(context).getString(STATUS, null);
        if (status == null) {
            return null;
        }
        String[] parts = status.split(",");
        return new CacheEntry(Integer.parseInt(parts[0]), Boolean.parseBoolean(parts[1]), Boolean.parseBoolean(parts[2]), Long.parseLong(parts[3]));
    }

    public void saveCacheEntry(Context context, CacheEntry entry) {
        preferences(context).edit()
                .putString(STATUS, entry.version + "," + entry.active + "," + entry.enabled + "," + entry.timestamp)
                .apply();
    }
}
