package app.common

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import feature.FeatureKeys

/** Fragment transactions used by the navigation containers. */
object FragmentHelper {
    /** Shows the layout fragment in the container, in place of what it held. */
    fun showLayout(fragmentManager: FragmentManager, containerId: Int, layout: Fragment) {
        fragmentManager.beginTransaction()
            .replace(containerId, layout, FeatureKeys.keyOf(layout))
            .commit()
    }
}
