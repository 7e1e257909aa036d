package eventpassui

import androidx.fragment.app.Fragment
import com.allevan.pelvalia.eventpass.initializer.EventPassLayoutData
import com.essence.fest.R

/** The event pass screen of a registered attendee. */
class EventPassFragment() : Fragment(R.layout.event_pass_fragment) {
    @Suppress("UNUSED_PARAMETER")
    constructor(layoutData: EventPassLayoutData) : this()

    companion object
}
