/*
 * Shows a headless fragment, suspends until its result completes, and removes the fragment again,
 * also when the wait is cancelled.
 */
package bluetooth

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Asks the user, through a headless fragment of [FragmentActivity], to turn Bluetooth on; returns once answered. */
object EnableBluetoothRequest {
    @JvmStatic
    suspend fun request(activity: FragmentActivity) {
        // Fragment transactions need the main thread, and commitNow attaches the fragment before
        // the wait begins.
        val fragment = withContext(Dispatchers.Main.immediate) {
            EnableBluetoothHeadlessFragment().also {
                activity.supportFragmentManager.beginTransaction().add(it, EnableBluetoothHeadlessFragment.TAG).commitNow()
            }
        }
        try {
            fragment.result.await()
        } finally {
            withContext(Dispatchers.Main.immediate) {
                // A destroyed manager cannot commit, so removal is skipped then; allowing state
                // loss lets removal run after the activity's state was saved.
                if (!activity.supportFragmentManager.isDestroyed) {
                    activity.supportFragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss()
                }
            }
        }
    }
}
