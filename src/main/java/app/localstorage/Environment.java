package app.localstorage;

import android.content.Context;

/** What the device summaries read: the context and its device facts. */
public final class Environment {
    public final Context context;
    public final fi.a_2 deviceInfo;

    public Environment(Context context) {
        this.context = context;
        this.deviceInfo = new fi.a_2(context);
    }
}
