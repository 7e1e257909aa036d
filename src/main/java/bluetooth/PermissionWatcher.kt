package bluetooth

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import permissions.PermissionService

/**
 * Launched by BluetoothServiceImpl: follows whether the Bluetooth permissions are granted and hands each answer to
 * the service, which then publishes whether Bluetooth is usable.
 */
class PermissionWatcher(
    private val service: BluetoothServiceImpl,
    private val permissionService: PermissionService,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        permissionService.granted(*bluetoothPermissions).collect { granted ->
            service.hasPermission = granted
            service.updateState()
        }
    }
}
