/*
 * Adapts a notification registrar to a sync source: readiness is read from the registrar, and
 * registering optionally registers a locale before observing.
 */
package app.sync

import app.notification.NotificationRegistrar

import kotlinx.coroutines.flow.collect

class CoreNotificationManager(
    private val registry: NotificationRegistrar,
) : SyncSource {

    override fun isReady(): Boolean = registry.isReady

    override suspend fun sync(localeCode: String?) {
        if (localeCode != null) {
            registry.register(localeCode)
        }
        // Collection suspends until the observed flow completes, and it happens even when the
        // locale is null and nothing was registered.
        registry.observe(localeCode).collect()
    }
}
