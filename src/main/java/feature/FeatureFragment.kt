package feature

import android.os.Bundle
import androidx.activity.addCallback
import androidx.fragment.app.Fragment

/** A fragment that shows a feature presented over the current screen. */
open class FeatureFragment : Fragment() {
    /** Takes the feature off the screen. */
    open fun dismiss() {
        parentFragmentManager.beginTransaction().remove(this).commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Presented with no back stack entry, so the system back dismisses it while it shows; in a hidden tab the back
        // goes on to the screen in front.
        val dispatcher = requireActivity().onBackPressedDispatcher
        dispatcher.addCallback(this) {
            if (isHidden) {
                isEnabled = false
                dispatcher.onBackPressed()
                isEnabled = true
            } else {
                dismiss()
            }
        }
    }
}
