package com.allevan.app.notification.service

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Bundle
import android.telephony.TelephonyManager
import androidx.core.app.NotificationCompat
import di.unwrap
import logging.Logger
import com.essence.fest.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.allevan.app.MainActivity
import com.allevan.interfacekit.navigation.route.Route
import di.AppContainer
import fa.DeviceProfile
import fi.ProfileStore
import ga.TokenUploader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import registration.Parameters
import app.sync.SyncSource
import preferences.Preferences
import sync.SyncDependencies

/**
 * NotificationMessagingService handles messages from Firebase Cloud Messaging and shows a
 * Notification in the device's notification centre for them.
 *
 * It inherits from the FirebaseMessagingService's methods in order to do so.
 */
class NotificationMessagingService : FirebaseMessagingService() {

    /* The container is taken when the service is created, the scope on first use */
    private val scope: CoroutineScope by AppContainer.get().let { container ->
        lazy {
            unwrap(container.resolve(CoroutineScope::class, "singleThreadScope", Parameters())) as CoroutineScope
        }
    }

    /**
     * onMessageReceived
     *
     * Process a message from the Firebase server and, if it carries a notification payload,
     * show a Notification that opens [MainActivity] when tapped.
     *
     * An `onTap` route found in the message data is passed on to [MainActivity].
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        /*
         * Log the Notification
         * =========================================================================================
         */
        Logger.debug(AppContainer.get().logger, "Notification Message received")

        /*
         * Check if message contains a notification payload
         * =========================================================================================
         */
        if (remoteMessage.notification != null) {
            // Either may be null; the notification is then built with that text empty.
            val title = remoteMessage.notification?.title
            val body = remoteMessage.notification?.body

            /*
             * Map the `onTap` event
             * =================================================================================
             */
            val routeJson: String? = remoteMessage.data.getOrDefault("onTap", null)
            // A malformed `onTap` value is logged and dropped, and the notification is still
            // shown, just without a route.
            val route = try {
                routeJson?.let { Json.decodeFromString(Route.serializer(), it) }
            } catch (err: Throwable) {
                Logger.warn(AppContainer.get().logger, "Couldn't resolve route", err)
                null
            }

            /*
             * Create Notification Parameters
             * =================================================================================
             */
            val channelId = getString(R.string.default_notification_channel_id)
            val defaultNotificationSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

            // It is posted below under id 0, so each new message replaces the one still on screen.
            val notificationBuilder = NotificationCompat.Builder(this, channelId).apply {
                setSmallIcon(R.drawable.ic_notif)
                setContentTitle(title)
                setContentText(body)
                setAutoCancel(true)
                setSound(defaultNotificationSoundUri)
                // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
                // PendingIntent, so the newest extras also apply to older taps.
                setContentIntent(PendingIntent.getActivity(this@NotificationMessagingService, 0, Intent(this@NotificationMessagingService, MainActivity::class.java).apply {
                    val extras = Bundle().apply {
                        if (route != null) {
                            // The route is decoded with the default Json but re-encoded with the
                            // container's instance; it is resolved only when a route exists.
                            val jsonSerializer: Json = unwrap(AppContainer.get().resolve(Json::class, Unit, Parameters())) as Json

                            putString(
                                "onTap",
                                jsonSerializer.encodeToString(route)
                            )
                        }
                    }
                    // Without a route the extras bundle is empty and MainActivity opens normally.
                    action = Intent.ACTION_MAIN
                    putExtras(extras)
                }, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            }

            /*
             * Notify the Notification Manager service
             * =================================================================================
             */
            (applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .notify(0, notificationBuilder.build())
        }
    }

    /**
     * onNewToken
     *
     * Called if the FCM token has changed / needed to be refreshed
     */
    override fun onNewToken(newToken: String) {
        Logger.debug(AppContainer.get().logger, "Refreshed Firebase FCM token")
        val syncSource: SyncSource = unwrap(AppContainer.get().resolve(SyncSource::class, Unit, Parameters())) as SyncSource
        // The sync runs on the scope while the upload below runs on the calling thread; neither
        // waits for the other.
        // The sync registry registers the push token it keeps, for the app's language.
        (unwrap(AppContainer.get().resolve(Preferences::class, Unit, Parameters())) as Preferences).putString(SyncDependencies.PUSH_TOKEN, newToken)
        scope.launch {
            syncSource.sync(AppContainer.get().locale.toLanguageTag())
        }
        val telephonyManager = applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val deviceProfile: DeviceProfile = unwrap(AppContainer.get().resolve(
            DeviceProfile::class,
            Unit,
            Parameters()
        )) as DeviceProfile
        // A new uploader is built for every token refresh.
        TokenUploader(
            telephonyManager = telephonyManager,
            profileStore = unwrap(AppContainer.get().resolve(
                ProfileStore::class,
                Unit,
                Parameters()
            )) as ProfileStore
        ).upload(deviceProfile)
    }

    /**
     * Failed upstream messages are only logged, never retried here.
     */
    override fun onSendError(message: String, exception: Exception) {
        Logger.error(AppContainer.get().logger, "Error $message happened: $exception", exception)
    }

    companion object
}
