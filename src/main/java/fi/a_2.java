package fi;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/** The device and app facts that the device summaries print: b manufacturer, d model, c app version, e API level. */
public final class a_2 {
    private final Context context;

    public a_2(Context context) {
        this.context = context;
    }

    public String b() {
        return Build.MANUFACTURER;
    }

    public String c() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public String d() {
        return Build.MODEL;
    }

    public int e() {
        return Build.VERSION.SDK_INT;
    }
}
