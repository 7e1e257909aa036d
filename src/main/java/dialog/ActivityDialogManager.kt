/*
 * Keeps a weak reference to the most recently resumed activity and builds AlertDialogs on it. The
 * reference is updated by lifecycle callbacks that are registered once, at construction.
 * Navigation requests do not use that activity: each one resolves the SessionHandler from the
 * resolver anew and navigates inside the fragment's lifecycle scope, so the coroutine ends with
 * that fragment's lifecycle.
 */
package dialog

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.allevan.interfacekit.navigation.route.Route
import fe.SessionHandler
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import resolution.DependencyResolver
import registration.Parameters

/**
 * The DialogManager: routes go to the session's navigation; dialogs are shown on the activity in front, which it
 * follows through the application's activity callbacks.
 */
class ActivityDialogManager(application: Application, private val resolver: DependencyResolver) : DialogManager {
    /**
     * Held weakly so this manager does not keep a finished activity alive; it is empty until the
     * first activity resumes.
     */
    private var front = WeakReference<Activity>(null)

    init {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                // Each resume replaces the reference, so when two activities resume one after the
                // other, the one resumed last is the one dialogs appear on.
                front = WeakReference(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                // Clears only when the destroyed activity is the one held; destroying an activity
                // in the background leaves the front one in place.
                if (front.get() === activity) front = WeakReference(null)
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    override fun show(fragment: Fragment, route: Route) {
        fragment.lifecycleScope.launch {
            (resolver.resolve(SessionHandler::class, Unit, Parameters()) as SessionHandler).navigate(route)
        }
    }

    override fun showDialog(
        title: String?,
        message: String,
        positiveButtonText: String?,
        negativeButtonText: String?,
        onPositiveButtonClick: (() -> Unit)?,
        onNegativeButtonClick: (() -> Unit)?,
        onDismiss: (() -> Unit)?,
        isCancelable: Boolean,
    ) {
        // Throws when no activity has resumed yet or the front one was destroyed without another
        // resuming after it.
        val activity = front.get() ?: throw IllegalStateException("No activity in front to show a dialog on")
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(isCancelable)
            .apply {
                // A null button text leaves that button out, and its click callback is then never
                // called.
                positiveButtonText?.let { setPositiveButton(it) { _, _ -> onPositiveButtonClick?.invoke() } }
                negativeButtonText?.let { setNegativeButton(it) { _, _ -> onNegativeButtonClick?.invoke() } }
            }
            .setOnDismissListener { onDismiss?.invoke() }
            .show()
    }
}
