/*
 * Builds the reminders screen in code: a title and a radio group with an "off" choice (-1)
 * followed by the settings' intervals, checking the one equal to the stored interval. Settings
 * travel as JSON in the fragment arguments, so the screen can be recreated through its no-argument
 * constructor. Picking a choice calls reminderIntervalSelected with that interval in the view's
 * lifecycle scope.
 */
package reminders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import di.resolver
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import localization.Translator
import registration.Parameters
import translation.KeyTranslator

/**
 * The reminders screen: "no reminders" and each interval of its settings; choosing one applies it
 * (reminderIntervalSelected), "no reminders" also closes the screen.
 */
class RemindersFragment() : Fragment() {
    /**
     * Settings go into the arguments rather than a field, because a recreated fragment gets back
     * only its arguments.
     */
    constructor(settings: RemindersSettings) : this() {
        arguments = Bundle().apply { putString(SETTINGS, Json.encodeToString(RemindersSettings.serializer(), settings)) }
    }

    val viewModel by viewModels<RemindersViewModel>()

    /**
     * Decoded anew on each read. Without arguments, the default settings apply: intervals of 5,
     * 15, 30 and 60 minutes.
     */
    private val settings: RemindersSettings
        get() = arguments?.getString(SETTINGS)?.let { Json.decodeFromString(RemindersSettings.serializer(), it) } ?: RemindersSettings()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val translator = KeyTranslator(resolver().resolve(Translator::class, Unit, Parameters()) as Translator)
        val context = inflater.context
        val choices = RadioGroup(context)
        (listOf(OFF) + settings.intervals).forEach { interval ->
            choices.addView(RadioButton(context).apply {
                // Generated ids let the group track the checked button, and the tag carries the
                // interval that the listener reads back.
                id = View.generateViewId()
                tag = interval
                text = if (interval < 0) translator.translate("event.schedule.reminders.off")
                else "$interval ${translator.translate("event.schedule.reminders.minutesBefore")}"
                // Reads the preference each time, falling back to the default interval when it is
                // unset or not a number.
                isChecked = interval == viewModel.intervalState.value
            })
        }
        choices.setOnCheckedChangeListener { group, checkedId ->
            val interval = group.findViewById<View>(checkedId)?.tag as? Int ?: return@setOnCheckedChangeListener
            viewLifecycleOwner.lifecycleScope.launch { reminderIntervalSelected(interval) }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(android.graphics.Color.WHITE)
            // Padding is given in raw pixels.
            setPadding(48, 48, 48, 48)
            addView(TextView(context).apply { text = translator.translate(settings.title) })
            addView(choices)
        }
    }

    /** Keeps [interval]: the reminders are scheduled with it. */
    fun applyInterval(interval: Int) {
        // Stores the interval as a preference and has the schedule controller refresh the
        // reminders.
        viewModel.intervalState.set(interval)
    }

    private companion object {
        const val SETTINGS = "settings"
        /**
         * The same -1 that ReminderInterval treats as no reminders.
         */
        const val OFF = -1
    }
}
