/*
 * Hosts a RemindersFragment in a container frame it creates, passing on the settings it was built
 * with, or the defaults.
 */
package reminders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.essence.fest.R
import feature.FeatureFragment

/** The reminders screen presented over the schedule: a RemindersFragment of the [settings]. */
class RemindersSheet() : FeatureFragment() {
    /**
     * Held only in a field, so after recreation it is null; the fragment manager then restores the
     * child, which keeps its own arguments.
     */
    private var settings: RemindersSettings? = null

    constructor(settings: RemindersSettings) : this() {
        this.settings = settings
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.reminders_container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adding only on first creation keeps a second child from stacking on the restored one.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().add(view.id, RemindersFragment(settings ?: RemindersSettings())).commit()
        }
    }
}
