package com.allevan.pelvevik.service

import bluetooth.BluetoothService
import di.AppContainer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import permissions.LocationPermissionRequester
import registration.Parameters

/**
 * The one tracking service of the app (PelveVikModule binds it as a singleton and makes it at start). While the
 * location permission is granted it enables the service, again each time Bluetooth changes: the service stops
 * itself when the permission or, with beacons, Bluetooth is missing (PelveVikServiceImpl's collectors), so this
 * starts it again once they are back.
 */
class ServiceWrapper(val service: PelveVikService) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    init {
        @Suppress("UNCHECKED_CAST")
        val bluetooth = (AppContainer.get().resolve(BluetoothService::class, Unit, Parameters()) as BluetoothService)
            .enabled as Flow<Boolean>
        scope.launch {
            combine(LocationPermissionRequester.status, bluetooth) { permitted, _ -> permitted }
                .filter { it }
                .collect { service.enable() }
        }
    }
}
