/*
 * Suspends until the user answers a system request for the given permissions, then resumes with
 * each permission's grant result. Cancelling the coroutine unregisters the request.
 */
package permissionrequest

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import java.util.UUID
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** Asks the system for [permissions] on [activity]: whether each is granted once the user answered. */
suspend fun requestPermissions(activity: FragmentActivity, vararg permissions: String): Map<String, Boolean> =
    suspendCancellableCoroutine { continuation ->
        lateinit var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>
        // A random key for each call keeps simultaneous requests from clashing in the registry.
        // The launcher is lateinit because its own result callback unregisters it.
        launcher = activity.activityResultRegistry.register(
            "permissions-" + UUID.randomUUID(),
            ActivityResultContracts.RequestMultiplePermissions(),
        ) { results ->
            launcher.unregister()
            // The coroutine is resumed only while it is still active, not after cancellation.
            if (continuation.isActive) continuation.resume(results)
        }
        continuation.invokeOnCancellation { launcher.unregister() }
        // Launched only after the cancellation handler is set, so a cancellation at any point
        // unregisters the launcher.
        launcher.launch(arrayOf(*permissions))
    }
