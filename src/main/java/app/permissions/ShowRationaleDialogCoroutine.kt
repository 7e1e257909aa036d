/*
 * Shows a non-cancelable rationale dialog that has only a positive button, then keeps the producer
 * open until it is closed. Pressing the button starts ShowRationaleCheckCoroutine in the manager's
 * scope, and that sends the all-granted result into this same channel.
 */
package app.permissions

import androidx.fragment.app.FragmentActivity
import com.allevan.interfacekit.permissions.ConcretePermissionManager
import dialogs.PermissionRationale
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

suspend fun ShowRationaleDialogCoroutine(channel: ProducerScope<Boolean>, activity: FragmentActivity, permissionRationale: PermissionRationale, concretePermissionManager: ConcretePermissionManager, permissions: Array<out String>) {
    concretePermissionManager.dialogManager.showDialog(
        title = permissionRationale.title,
        message = permissionRationale.message.orEmpty(),
        positiveButtonText = permissionRationale.positiveButtonText,
        negativeButtonText = null,
        onPositiveButtonClick = {
            concretePermissionManager.coroutineScope.launch { ShowRationaleCheckCoroutine(channel, concretePermissionManager, activity, permissions) }
        },
        onNegativeButtonClick = null,
        onDismiss = null,
        isCancelable = false,
    )
    // Keeps the channel open so the check launched from the button can still send into it.
    channel.awaitClose()
}
