/*
 * Emits whether every requested permission is granted, once when collection starts and again on
 * each resume of any activity of the app. Equal answers in a row are dropped by
 * distinctUntilChanged. While the flow is collected, a lifecycle callback is registered on the
 * Application, and it is unregistered when collection ends.
 */
package permissions

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Checks the permissions with the system, and checks them again each time an activity of the app resumes: a
 * permission dialog or the settings screen the user answered has paused it.
 */
class ConcretePermissionService(private val context: Context) : PermissionService {
    /**
     * The callbackFlow producer stays open until the collector cancels, and awaitClose then
     * removes the callback.
     */
    override fun granted(vararg permissions: String): Flow<Boolean> = callbackFlow {
        // This is true only if each permission is granted, and true for an empty list.
        fun check() = permissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
        // trySend never suspends, so it also serves inside the lifecycle callback.
        trySend(check())
        val application = context.applicationContext as Application
        // Only resumes matter, so the other callbacks do nothing.
        val callbacks = object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                trySend(check())
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        }
        application.registerActivityLifecycleCallbacks(callbacks)
        awaitClose { application.unregisterActivityLifecycleCallbacks(callbacks) }
    }.distinctUntilChanged()
}
