package app.common

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener

/** Attach listeners of a FragmentManager. */
object FragmentListeners {
    /** A listener that runs the block on the next attach and then removes itself. */
    fun create(block: () -> Unit): FragmentOnAttachListener = object : FragmentOnAttachListener {
        override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
            fragmentManager.removeFragmentOnAttachListener(this)
            block()
        }
    }
}
