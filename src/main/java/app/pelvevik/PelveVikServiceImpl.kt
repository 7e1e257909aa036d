/*
 * Starts and stops a background tracking client from a stream of configurations, restarting setup
 * each time a new configuration arrives. enable launches one collector on the scope that builds a
 * ClientConfig, checks it, submits a start task to the shared TrackingClient executor, and then
 * relaunches the location-permission and Bluetooth-state collectors. The three Job fields own
 * those coroutines, so each restart and disable cancels them before anything new runs. disable
 * cancels all three and stops any running client instance.
 */
package app.pelvevik

import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.Context
import app.common.logError
import app.common.logInfo
import app.dispatch.DispatchRunnable
import app.localstorage.LocalStorage
import app.scanning.service.ClientConfig
import app.scanning.service.StatusCallback
import app.scanning.service.TrackingClient
import bluetooth.BluetoothService
import di.AppContainer
import common.dispatchOn
import resolution.ProviderOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.e0_2
import kotlinx.coroutines.launch
import translation.translate
import location.LocationService
import permissions.LocationPermissionRequester
import com.allevan.pelvevik.recipe.PelveVikConfigurationHolder
import threading.Dispatcher
import localization.Translator
import upload.UploadTask

class PelveVikServiceImpl(
    private val context: Context,
    private val configProvider: ProviderOf<BluetoothService>,
    private val repository: PelveVikConfigurationHolder,
    private val idStore: LocalStorage,
    private val scope: CoroutineScope,
    private val stringProvider: Translator,
    private val dispatcher: Dispatcher,
) : ServiceController {

    /**
     * Each job is replaced, never stacked: the old one is cancelled before a new launch is stored.
     */
    private var statusJob: Job? = null
    private var scanJob: Job? = null
    private var enableJob: Job? = null
    /**
     * Set by enable and cleared by disable; together with enableJob it decides whether enable may
     * return early.
     */
    private var enabled = false
    private val requiredPermissions = setOf(
        android.Manifest.permission.ACCESS_COARSE_LOCATION,
        android.Manifest.permission.ACCESS_FINE_LOCATION
    )

    override fun enable() {
        // Returns only when already enabled and the collector is still running, so a call after
        // the job finished or failed launches a fresh one.
        if (enabled && enableJob?.isActive == true) return
        enabled = true

        enableJob?.cancel()
        enableJob = scope.launch {
            // With collectLatest, a newer configuration cancels any unfinished setup for the
            // previous one before the block reruns.
            e0_2(repository.configuration).dispatchOn(dispatcher).collectLatest { configuration ->
                val backgroundServiceNotice = stringProvider.translate(
                    "pelvevik.app_running_in_the_background",
                    "<appname> is running in the background"
                )
                val appName = context.getString(com.essence.fest.R.string.app_name)
                // Fills the placeholder in the translated notice, e.g. "<appname> is running in
                // the background" with app name "Foo" becomes "Foo is running in the background".
                val serverUrl = backgroundServiceNotice.replace("<appname>", appName)

                val keys = configuration.apiKeys
                val extraProperties = HashMap<String, Any>().apply {
                    val locationService = LocationService()
                    this[locationService.tag] = locationService
                }

                val btManager =
                    context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
                val bluetoothAdapter = btManager?.adapter
                // The IPS controller is added only when the configuration asks for beacons and the
                // device reports a Bluetooth adapter; otherwise only the location service is
                // passed.
                if (configuration.usingBeacons && bluetoothAdapter != null) {
                    val ipsService = net.pelvevik.android.ips.IpsController()
                    extraProperties[ipsService.tag] = ipsService
                }

                val config = ClientConfig().apply {
                    this.appKey = keys.app
                    this.deviceId = keys.token
                    this.token = keys.secret
                    loggerConfig = object : StatusCallback {
                        override fun onSuccess() {
                            // Runs only if a client instance exists at callback time; the upload
                            // task is queued on the same executor as the start task.
                            TrackingClient.instance?.let { client ->
                                val uptimeTask = UploadTask(
                                    client,
                                    "installation_id",
                                    idStore.installationId.load().get(),
                                    7
                                )
                                TrackingClient.executor.submit(uptimeTask)
                            }
                            AppContainer.get().logger().logInfo("PelveVik service started")
                        }

                        override fun onFailure(error: String) {
                            AppContainer.get().logger().logError(
                                "Failed to start PelveVik service, because $error"
                            )
                        }
                    }
                    this.serverUrl = serverUrl
                    this.maxCacheSize = com.essence.fest.R.drawable.ic_notif
                    this.extraProperties = extraProperties
                }

                val application = context.applicationContext as? Application
                val backgroundExecutor = TrackingClient.executor
                // The client is only started when a status callback is set and nothing is missing
                val invalid = config.loggerConfig?.let {
                    when {
                        application == null -> {
                            it.onFailure("Application must not be null")
                            true
                        }
                        config.appKey == null -> {
                            it.onFailure("App key must not be null")
                            true
                        }
                        config.deviceId == null -> {
                            it.onFailure("Token must not be null")
                            true
                        }
                        config.token == null -> {
                            it.onFailure("Secret must not be null")
                            true
                        }
                        else -> false
                    }
                } ?: true
                // Startup happens only after every check above passed.
                if (!invalid) {
                    TrackingClient.executor.submit(
                        DispatchRunnable(
                            15,
                            application,
                            config
                        )
                    )
                }

                // Cancelled and relaunched on every configuration, so exactly one
                // permission-status collector stays alive per enable.
                statusJob?.cancel()
                statusJob = scope.launch {
                    LocationPermissionRequester.status
                        .collectLatest(StatusCollector(this@PelveVikServiceImpl))
                }

                // The previous scan collector is always cancelled here, even when no new one is
                // started, so switching beacons off stops the Bluetooth-state collection.
                scanJob?.cancel()
                if (configuration.usingBeacons && bluetoothAdapter != null) {
                    scanJob = scope.launch {
                        (configProvider.value.enabled as kotlinx.coroutines.flow.StateFlow<Boolean>)
                            .collectLatest(BluetoothEnabledCollector(this@PelveVikServiceImpl))
                    }
                }
            }
        }
    }

    override fun disable() {
        enabled = false

        // The parent collector is cancelled first, so no configuration update can relaunch the
        // child jobs cancelled next.
        enableJob?.cancel()
        statusJob?.cancel()
        scanJob?.cancel()

        // The client stops only if an instance exists; a start task still queued on the executor
        // is not cancelled here.
        TrackingClient.instance?.cleanupAndStop()
    }
}
