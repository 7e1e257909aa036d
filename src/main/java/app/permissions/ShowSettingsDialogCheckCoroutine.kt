/*
 * Waits for the next value on the manager's settings result channel and forwards it into the
 * producer channel.
 */
package app.permissions

import com.allevan.interfacekit.permissions.ConcretePermissionManager
import kotlinx.coroutines.channels.ProducerScope

suspend fun ShowSettingsDialogCheckCoroutine(channel: ProducerScope<Boolean>, concretePermissionManager: ConcretePermissionManager) {
    concretePermissionManager.settingsResultChannel.receive().let(channel::trySend)
}
