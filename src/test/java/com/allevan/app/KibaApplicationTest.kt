/*
 * Checks the application's start work: creating the default notification channel, making the
 * dependency container answer, reporting the network carrier name as an analytics user property,
 * and rebuilding the container after a configuration change.
 */
package com.allevan.app

import android.app.NotificationManager
import android.content.Context
import android.content.res.Configuration
import android.telephony.TelephonyManager
import org.robolectric.RuntimeEnvironment
import com.essence.fest.R
import com.google.firebase.analytics.FirebaseAnalytics
import di.resolver
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import registration.Parameters

@RunWith(RobolectricTestRunner::class)
class KibaApplicationTest {
    private val app: KibaApplication = RuntimeEnvironment.getApplication() as KibaApplication

    @Test
    fun startMakesTheChannelAndTheContainer() {
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channel = manager.getNotificationChannel(app.getString(R.string.default_notification_channel_id))
        assertNotNull(channel)
        assertEquals("Default", channel.name)
        // The container answers a Json request once start has run.
        assertTrue(resolver().resolve(Json::class, Unit, Parameters()) is Json)
    }

    @Test
    fun startReportsTheCarrierToAnalytics() {
        val telephony = app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        shadowOf(telephony).setNetworkOperatorName("Fest Mobile")
        // The carrier name is set after Robolectric has already created the application, so
        // onCreate runs again for it to be read.
        app.onCreate()
        assertEquals("Fest Mobile", FirebaseAnalytics.getInstance(app).userProperties["carrier"])
    }

    @Test
    fun configurationChangeRefreshesTheContainer() {
        val before = resolver().resolve(Json::class, Unit, Parameters())
        // Two resolutions without a configuration change give the same instance.
        assertSame(before, resolver().resolve(Json::class, Unit, Parameters()))
        // Even an unchanged copy of the current configuration leads to a new instance afterwards.
        app.onConfigurationChanged(Configuration(app.resources.configuration))
        assertNotSame(before, resolver().resolve(Json::class, Unit, Parameters()))
    }
}
