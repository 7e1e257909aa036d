package inbox.ui

import androidx.core.view.ViewCompat
import com.allevan.interfacekit.ui.views.navigationcontrols.KibaToolbar
import com.essence.fest.R

/** Lifts the inbox's top bar over the list (a shadow) while the list is scrolled away from its top. */
class InboxScrollCallback(private val fragment: InboxFragment) : (Boolean) -> Unit {
    override fun invoke(scrolled: Boolean) {
        val toolbar = fragment.view?.findViewById<KibaToolbar>(R.id.inboxToolbar) ?: return
        ViewCompat.setElevation(toolbar, if (scrolled) toolbar.resources.displayMetrics.density * 4 else 0f)
    }
}
