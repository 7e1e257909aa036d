package feature

import androidx.fragment.app.Fragment

/** A fragment that shows a feature presented over the current screen. */
open class FeatureFragment : Fragment() {
    /** Takes the feature off the screen. */
    open fun dismiss() {
        parentFragmentManager.beginTransaction().remove(this).commit()
    }
}
