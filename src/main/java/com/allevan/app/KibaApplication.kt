/*
 * Sets up the application process when it starts. onCreate registers the default notification
 * channel and builds a module list with the core modules ahead of those collected from
 * AppInitializer. It installs console and Crashlytics log targets and assigns the global container
 * before anything is resolved from it. It then runs the startup task, blocks until a sync
 * finishes, starts config loading in the background and reports carrier details. A configuration
 * change refreshes the resolver.
 */
package com.allevan.app

import analytics.Analytics
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.res.Configuration
import android.telephony.TelephonyManager
import com.essence.fest.R
import config.ConfigLoader
import crashlytics.logging.CrashlyticsLogger
import di.AppContainer
import di.ModuleRegistry
import registration.Parameters
import di.ServiceInitializer
import di.appContainer
import di.resolver
import di.unwrap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import logging.ConsoleLogTarget
import logs.LogTarget
import logs.LoggerRegistry
import modules.collectModules
import modules.coreModules
import remoteconfig.AppRemoteConfig
import startup.AppInitializer
import startup.Bootstrap
import startup.StartupTask
import sync.SyncService
import telephony.CarrierReporter

class KibaApplication : Application() {

    private val appScope: CoroutineScope = CoroutineScope(Dispatchers.Default)

    /**
     * Resolved on first access, which happens inside the runBlocking in onCreate, after
     * appContainer has been assigned and loaded.
     */
    private val lazyService: SyncService by lazy {
        unwrap(resolver().resolve(SyncService::class, Unit, Parameters())) as SyncService
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        resolver().refresh()
    }

    override fun onCreate() {
        super.onCreate()

        val notificationChannel = NotificationChannel(
            getString(R.string.default_notification_channel_id),
            "Default",
            NotificationManager.IMPORTANCE_DEFAULT
        )
        (applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .createNotificationChannel(notificationChannel)

        Bootstrap.init(this)
        var pipeline = collectModules(AppInitializer())

        val pipelineWithLogger = coreModules + pipeline

        val initializers = listOf<LogTarget>(
            ConsoleLogTarget(),
            CrashlyticsLogger()
        )

        val loggerRegistry = LoggerRegistry()
        for (initializer in initializers) {
            // Each target is added while holding a lock on the targets collection.
            synchronized(loggerRegistry.targets) {
                loggerRegistry.targets.addAll(arrayOf<LogTarget>(initializer))
            }
        }

        val formatChain = ModuleRegistry()
        formatChain.add(ServiceInitializer(this))
        // ServiceInitializer is added before the other modules, so it comes ahead of them in the
        // registry.
        formatChain.add(*pipelineWithLogger.toTypedArray())
        appContainer = AppContainer(loggerRegistry, formatChain, this)
        formatChain.load(emptyList())

        (unwrap(resolver().resolve(StartupTask::class, Unit, Parameters())) as StartupTask).run()

        // onCreate waits here on the main thread until synchronize returns.
        runBlocking {
            lazyService.synchronize()
        }

        // Config loading runs on Dispatchers.Default and is not awaited, so onCreate goes on
        // before it finishes.
        appScope.launch {
            (unwrap(resolver().resolve(ConfigLoader::class, Unit, Parameters())) as ConfigLoader).load()
        }

        val eventBus = unwrap(resolver().resolve(Analytics::class, Unit, Parameters())) as Analytics
        val remoteConfig = unwrap(resolver().resolve(AppRemoteConfig::class, Unit, Parameters())) as AppRemoteConfig
        // The safe cast gives null if the service is not a TelephonyManager, and CarrierReporter
        // is then built with null.
        val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager

        CarrierReporter(telephonyManager, remoteConfig).report(eventBus)
    }
}
