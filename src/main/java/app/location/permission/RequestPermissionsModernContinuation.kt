/*
 * Requests location permissions in up to two rounds and reports the outcome to a flow collector as
 * one Boolean. The service's requester asks for the foreground set first, and the first result of
 * each request decides the outcome.
 */
package app.location.permission

import android.Manifest
import androidx.fragment.app.FragmentActivity
import flows.firstResult
import kotlinx.coroutines.flow.FlowCollector
import dialogs.PermissionOptions
import dialogs.PermissionRationale

class RequestPermissionsModernContinuation(
    private val service: ConcreteLocationService,
    private val fragment: FragmentActivity,
    private val rationale: PermissionRationale,
    private val options: PermissionOptions,
    private val requiresBackground: Boolean,
) {
    /**
     * Emits once, after both rounds. A denied foreground request skips the background round and
     * emits false.
     */
    suspend operator fun invoke(collector: FlowCollector<Boolean>) {
        var granted = false

        with(service.requester) {
            // The permission list is converted to an array so it can be spread into the
            // requester's vararg parameter.
            granted = request(fragment, rationale, options, *service.requiredPermissions(false).toTypedArray()).firstResult()

            // Background location is only asked for once the foreground permissions are granted.
            if (granted && requiresBackground) {
                granted = request(
                    fragment,
                    rationale,
                    options,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                ).firstResult()
            }
        }

        // When the background round runs, its result replaces the foreground one.
        collector.emit(granted)
    }
}
