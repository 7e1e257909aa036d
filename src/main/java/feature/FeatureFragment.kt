package feature

import androidx.fragment.app.Fragment

/** A fragment that shows a feature presented over the current screen. */
open class FeatureFragment : Fragment()
