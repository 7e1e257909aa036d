package filters

import android.content.Context
import android.widget.TextView
import di.resolver
import image.service.ImageService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import localization.Translator
import registration.Parameters
import translation.translate as translateOrKey

/** A button of the filter bar that is on or off, such as the favourites filter; a tap hands the other state on. */
class FilterButton(context: Context) : TextView(context) {
    private var iconJob: Job? = null
    /** The button's title, icon and content description in one state. */
    sealed class State(@JvmField val title: String?, @JvmField val icon: String?, @JvmField val description: String?) {
        class Selected(title: String?, icon: String?, description: String?) : State(title, icon, description)

        class Unselected(title: String?, icon: String?, description: String?) : State(title, icon, description)
    }

    /** Shows [selected] or [unselected] as [isSelected] says (the icon loaded in [scope]); a tap calls [onToggle]. */
    fun bind(isSelected: Boolean, selected: State, unselected: State, scope: CoroutineScope?, onToggle: Function1<in Boolean, *>) {
        val state = if (isSelected) selected else unselected
        val translator = resolver().resolve(Translator::class, Unit, Parameters()) as Translator
        this.isSelected = isSelected
        text = state.title?.let { translator.translateOrKey(it) }
        contentDescription = state.description?.let { translator.translateOrKey(it) }
        iconJob?.cancel()
        iconJob = scope?.launch {
            setCompoundDrawablesRelativeWithIntrinsicBounds(ImageService.instance().load(state.icon, false).firstOrNull(), null, null, null)
        }
        setOnClickListener { onToggle.invoke(!isSelected) }
    }
}
