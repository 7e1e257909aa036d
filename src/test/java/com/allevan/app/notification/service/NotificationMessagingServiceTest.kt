/*
 * Drives the messaging service directly. A received message must post one notification on the
 * default channel, whose tap intent opens the main activity and carries the message's onTap route.
 * A new token must be registered with a local registration server under the app's language.
 */
package com.allevan.app.notification.service

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.essence.fest.R
import com.google.firebase.messaging.RemoteMessage
import config.ConfigLoader
import di.resolver
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import registration.Parameters
import rootview.awaitMain
import sync.RegistrationServer

@RunWith(RobolectricTestRunner::class)
class NotificationMessagingServiceTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Robolectric builds the service and runs its creation, so callbacks can be invoked on it
     * directly.
     */
    private val service = Robolectric.buildService(NotificationMessagingService::class.java).create().get()

    @Test
    fun aMessagePostsANotificationOnTheDefaultChannelWhoseTapCarriesItsRoute() {
        val route = """{"type":"push","featureInfo":{"key":"InterfaceKit.Sample","params":{"title":"Gates"}}}"""
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            // The gcm.n keys hold the notification fields RemoteMessage reads from the bundle; the
            // onTap entry is carried as message data.
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Gates open")
            putString("gcm.n.body", "Come in!")
            putString("onTap", route)
        }))

        // single() fails unless exactly one notification was posted.
        val posted = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals(context.getString(R.string.default_notification_channel_id), posted.channelId)
        assertEquals("Gates open", shadowOf(posted).contentTitle)
        // The pending intent's shadow exposes the intent it wraps, so its target class and extras
        // can be checked.
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals("com.allevan.app.MainActivity", tap.component!!.className)
        assertEquals(route, tap.getStringExtra("onTap"))
    }

    @Test
    fun aNewTokenIsRegisteredWithTheSyncRegistry() {
        // the bundled localization makes the app's language English
        runBlocking { (resolver().resolve(ConfigLoader::class, Unit, Parameters()) as ConfigLoader).load() }
        // The server listens on the port of the configured sync URL so the registration reaches
        // it.
        val server = RegistrationServer(URL(context.getString(R.string.sync_server_url)).port)
        try {
            service.onNewToken("token-7")
            // Waits until the server holds a registration for the token, which must be the
            // language "en".
            assertEquals("en", awaitMain { server.registrations["token-7"] })
            // the sync goes on to observe the registration: let it end before the server does
            val scope = resolver().resolve(CoroutineScope::class, "singleThreadScope", Parameters()) as CoroutineScope
            // Joining every child job of the single-thread scope lets the observing sync finish
            // before the finally block stops the server.
            runBlocking { scope.coroutineContext.job.children.forEach { it.join() } }
        } finally {
            server.stop()
        }
    }
}
