/*
 * Shows a non-cancelable dialog that offers to open a settings screen, then keeps the producer
 * open until it is closed. Pressing the positive button launches the settings intent with the
 * permission list and starts ShowSettingsDialogCheckCoroutine, which forwards the settings result.
 * The negative button sends false. So does an intent that no installed activity can handle.
 */
package app.permissions

import com.allevan.interfacekit.permissions.ConcretePermissionManager
import dialogs.PermissionOptions
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

suspend fun ShowSettingsDialogCoroutine(channel: ProducerScope<Boolean>, concretePermissionManager: ConcretePermissionManager, permissionOptions: PermissionOptions, permissions: Array<out String>) {
    concretePermissionManager.dialogManager.showDialog(
        title = permissionOptions.title,
        message = permissionOptions.message.orEmpty(),
        positiveButtonText = permissionOptions.positiveButtonText,
        negativeButtonText = permissionOptions.negativeButtonText,
        onPositiveButtonClick = {
            // Only open the settings screen when something can handle the intent
            if (permissionOptions.settingsIntent.resolveActivity(concretePermissionManager.context.packageManager) != null) {
                // When settingsLauncher is null nothing is launched, yet the check below is still
                // started.
                concretePermissionManager.settingsLauncher?.launch(SettingsContract.Input(permissionOptions.settingsIntent, permissions.toList()))
                // Started in the manager's scope, not in this dialog callback, because receive
                // suspends.
                concretePermissionManager.coroutineScope.launch { ShowSettingsDialogCheckCoroutine(channel, concretePermissionManager) }
            } else {
                // Sends false when no activity resolves the intent, so the collector still gets an
                // answer.
                channel.trySend(false)
            }
        },
        onNegativeButtonClick = { channel.trySend(false) },
        onDismiss = null,
        isCancelable = false,
    )
    channel.awaitClose()
}
