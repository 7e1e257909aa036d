package eventpassui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.localstorage.LocalStorage
import app.localstorage.StoreKey
import app.pelvalia.storage.LoadStringValue
import com.allevan.pelvalia.eventpass.initializer.EventPassLayoutData
import com.essence.fest.R
import di.resolver
import kotlinx.coroutines.launch
import registration.Parameters
import registration.RegistrationStore
import storage.StoredValue
import support.SupportUtils

/**
 * The event pass screen of a registered attendee: the attendee's alias and virtual access cards, as stored. It follows
 * the stored state: the attendee service stores the attendee, then dispatches it ([RegistrationStore.remoteState]),
 * and each dispatch shows what is stored then.
 */
class EventPassFragment() : Fragment(R.layout.event_pass_fragment) {
    @Suppress("UNUSED_PARAMETER")
    constructor(layoutData: EventPassLayoutData) : this()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val registration = resolver().resolve(RegistrationStore::class, Unit, Parameters()) as RegistrationStore
        viewLifecycleOwner.lifecycleScope.launch { registration.remoteState.collect { show(view) } }
    }

    private fun show(view: View) {
        val store = (resolver().resolve(LocalStorage::class, Unit, Parameters()) as LocalStorage).backend
        val state = SupportUtils.storageFactory(store).pelvaliaData().value as com.allevan.pelvalia.localstorage.PelvaliaState?
        requireNotNull(view.findViewById<TextView>(R.id.eventPassAttendee)).text =
            LoadStringValue(StoreKey.PELVALIA, store, StoredValue.STORED, null).get() as String?
        requireNotNull(view.findViewById<TextView>(R.id.eventPassCards)).text = state?.virtualAccessCards.orEmpty().joinToString("\n")
    }

    companion object
}
