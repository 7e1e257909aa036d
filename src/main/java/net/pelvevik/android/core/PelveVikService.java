package net.pelvevik.android.core;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.lifecycle.y_2;

import app.scanning.service.KinesisRecorderManager;
import app.scanning.service.ServiceBinder;
import app.scanning.service.TrackingClient;

import androidx.core.app.NotificationCompat;

public final class PelveVikService extends Service {
    public final ServiceBinder binder = new ServiceBinder(this);
    public boolean stopRequested = false;

    @Override // android.app.Service
    public final IBinder onBind(Intent intent) {
        return this.binder;
    }

    @Override // android.app.Service
    public final void onCreate() {
    }

    @Override // android.app.Service
    public final void onDestroy() {
    }

    @Override // android.app.Service
    public final int onStartCommand(Intent intent, int flags, int startId) {
        this.stopRequested = false;
        if (TrackingClient.instance != null) {
            Intent contentIntent = new Intent(this, TrackingClient.class);
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, contentIntent, Build.VERSION.SDK_INT >= 31 ? 33554432 : 0);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, y_2.b(""));
            TrackingClient trackingClient = TrackingClient.instance;
            builder.setSmallIcon(trackingClient.cacheLimit);
            builder.setContentTitle(trackingClient.serverUrl);
            builder.setOngoing(false);
            builder.setCategory(KinesisRecorderManager.xorDecode(""));
            builder.setContentIntent(pendingIntent);
            try {
                startForeground(1, builder.build());
            } catch (Exception e) {
                Log.e(y_2.b(""), KinesisRecorderManager.xorDecode(""), e);
                this.stopRequested = true;
                stopSelf(startId);
            }
        } else {
            Log.e(y_2.b(""), KinesisRecorderManager.xorDecode(""));
            this.stopRequested = true;
            stopSelf(startId);
        }
        return 1;
    }

    @Override // android.app.Service
    public final void onTaskRemoved(Intent intent) {
        super.onTaskRemoved(intent);
    }

    @Override // android.app.Service
    public final boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }
}
