/*
 * Fragment showing the title and subtitle of sample layout data, which it carries in its arguments
 * bundle.
 */
package screens

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.allevan.interfacekit.sample.SampleLayoutData
import com.essence.fest.R

/** The sample feature's screen: shows the title and subtitle of its layout data. */
class SampleScreen() : Fragment(R.layout.sample_screen) {

    /**
     * The values go into arguments rather than fields, so a copy the system recreates through the
     * empty constructor still has them.
     */
    constructor(layoutData: SampleLayoutData) : this() {
        arguments = Bundle().apply {
            putString(TITLE, layoutData.title)
            putString(SUBTITLE, layoutData.subtitle)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if the layout lacks the view. Missing arguments only leave the text empty.
        view.findViewById<TextView>(R.id.sampleTitle)!!.text = arguments?.getString(TITLE)
        view.findViewById<TextView>(R.id.sampleSubtitle)!!.text = arguments?.getString(SUBTITLE)
    }

    companion object {
        private const val TITLE = "title"
        private const val SUBTITLE = "subtitle"
    }
}
