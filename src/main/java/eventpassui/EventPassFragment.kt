package eventpassui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.localstorage.LocalStorage
import app.localstorage.StoreKey
import app.pelvalia.storage.LoadStringValue
import com.allevan.pelvalia.eventpass.initializer.EventPassLayoutData
import com.essence.fest.R
import di.resolver
import registration.Parameters
import storage.StoredValue
import support.SupportUtils

/** The event pass screen of a registered attendee: the attendee's alias and virtual access cards, as stored. */
class EventPassFragment() : Fragment(R.layout.event_pass_fragment) {
    @Suppress("UNUSED_PARAMETER")
    constructor(layoutData: EventPassLayoutData) : this()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val store = (resolver().resolve(LocalStorage::class, Unit, Parameters()) as LocalStorage).backend
        val state = SupportUtils.storageFactory(store).pelvaliaData().value as com.allevan.pelvalia.localstorage.PelvaliaState?
        requireNotNull(view.findViewById<TextView>(R.id.eventPassAttendee)).text =
            LoadStringValue(StoreKey.PELVALIA, store, StoredValue.STORED, null).get() as String?
        requireNotNull(view.findViewById<TextView>(R.id.eventPassCards)).text = state?.virtualAccessCards.orEmpty().joinToString("\n")
    }

    companion object
}
