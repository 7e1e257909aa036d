/*
 * Requests the permissions on the activity and then adds their names to the stored set of
 * requested permissions, where duplicates collapse. It then sends the result map into the producer
 * channel once. The store comes from resolving the manager's storage dependency as a
 * StorageProvider.
 */
package app.permissions

import androidx.fragment.app.FragmentActivity
import com.allevan.interfacekit.permissions.ConcretePermissionManager
import injection.resolve
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import permissionrequest.requestPermissions
import storage.StorageProvider
import storage.ValueStore

suspend fun RequestPermissionsCoroutine(channel: ProducerScope<Map<String, Boolean>>, activity: FragmentActivity, permissions: Array<out String>, concretePermissionManager: ConcretePermissionManager) {
    val results = requestPermissions(activity, *permissions)
    val storageProvider = resolve(concretePermissionManager.storageDependency) as StorageProvider
    // Remember every permission that has been asked for so far
    RequestedPermissionsSettings(ValueStore(storageProvider.dataStore))._requestedPermissions.get()
        .toMutableSet()
        .apply { permissions.toCollection(this) }
        .also { RequestedPermissionsSettings(ValueStore(storageProvider.dataStore))._requestedPermissions.set(it) }
    channel.trySend(results)
    // Suspends so the producer stays open until the collector closes the channel; without it the
    // block would end right after sending.
    channel.awaitClose()
}
