/*
 * Requests the permissions again through the manager and takes only the first result map it emits.
 * It sends true into the producer channel when every entry is granted.
 */
package app.permissions

import androidx.fragment.app.FragmentActivity
import com.allevan.interfacekit.permissions.ConcretePermissionManager
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.first

suspend fun ShowRationaleCheckCoroutine(channel: ProducerScope<Boolean>, concretePermissionManager: ConcretePermissionManager, activity: FragmentActivity, permissions: Array<out String>) {
    concretePermissionManager.requestPermissions(activity, *permissions)
        .first()
        .let {
            // An empty result map also yields true here.
            it.all { (_, granted) -> granted }
        }.let(channel::trySend)
}
