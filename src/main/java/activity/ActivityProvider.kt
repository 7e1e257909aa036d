/*
 * Keeps a weak reference to the front activity, fed by the application's lifecycle callbacks, so a
 * destroyed activity is not kept alive here. Creation and resumption replace the reference,
 * destruction clears it, and the back press dispatcher is read from it on each access.
 */
package activity

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import java.lang.ref.WeakReference

/** The activity in front (the last one created or resumed) and its back press dispatcher. */
object ActivityProvider : Application.ActivityLifecycleCallbacks {
    private var current = WeakReference<Activity>(null)

    /**
     * Null when no activity is held or the held one is not a ComponentActivity.
     */
    val onBackPressedDispatcher: OnBackPressedDispatcher?
        get() = (current.get() as? ComponentActivity)?.onBackPressedDispatcher

    /** Follows the application's activities from now on. */
    fun register(application: Application) {
        // Unregistering first means a second register call does not add the callbacks twice, so
        // each lifecycle event reaches this object once.
        application.unregisterActivityLifecycleCallbacks(this)
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        current = WeakReference(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        current = WeakReference(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Cleared only when the destroyed activity is the one held, so an older activity destroyed
        // after a newer one resumed leaves the newer one in place.
        if (current.get() === activity) current = WeakReference(null)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
