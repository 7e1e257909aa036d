package app.permissions

import androidx.fragment.app.q_2
import com.allevan.interfacekit.permissions.ConcretePermissionManager
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.first

/**
 * Sends true only if every entry of the first result map is granted. An empty map yields true.
 */
suspend fun ShowRationaleCheckCoroutine(channel: ProducerScope<Boolean>, concretePermissionManager: ConcretePermissionManager, activity: q_2, permissions: Array<out String>) {
    concretePermissionManager.requestPermissions(activity, *permissions)
        .first()
        .let {
            it.all { (_, granted) -> granted }
        }.let(channel::trySend)
}
