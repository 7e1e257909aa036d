/*
 * Service connection that keeps the PelveVikService handed over by the binder, so TrackingManager
 * and ServiceLauncher can read its stop request and stop its foreground state.
 */
package app.scanning.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import net.pelvevik.android.core.PelveVikService;

import tracking.LabeledTimestamp;

public final class ServiceBinding implements ServiceConnection {
    public PelveVikService boundService;
    
    public ServiceBinding() {
        super();
    }
    
    @Override
    public final void onServiceConnected(ComponentName className, IBinder service) {
        boundService = ((ServiceBinder) service).service;
        Log.i(CognitoSignIn.xorDecode(""),
                new StringBuilder().insert(0, LabeledTimestamp.decode("")).append(boundService != null).toString());
    }
    
    /**
     * Disconnection does nothing, so boundService keeps its last value.
     */
    @Override
    public final void onServiceDisconnected(ComponentName arg0) {
    }
}
