package la

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * Hands the resumed activity to an observer without keeping it alive.
 */
class ActivityTracker private constructor(activity: Activity) {
    private val reference = WeakReference(activity)

    val activity: Activity?
        get() = reference.get()

    companion object {
        @JvmStatic
        fun of(activity: Activity): ActivityTracker = ActivityTracker(activity)
    }
}
