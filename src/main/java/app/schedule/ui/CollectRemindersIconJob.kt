/*
 * Maps each reminders list from the repository to a toolbar icon and sets it on the right toolbar
 * button. Clicking that button binds the fragment's reminders handler to the layout's reminder
 * settings. Null icons are skipped, so the button keeps its last icon.
 */
package app.schedule.ui

import android.graphics.drawable.Drawable
import com.allevan.interfacekit.ui.views.navigationcontrols.KibaToolbar
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapLatest

class CollectRemindersIconJob(private val fragment: ScheduleListFragment) {

    suspend operator fun invoke() {
        val viewModel = fragment.viewModel

        // A newer reminders value cancels icon work still running for an older one, so only the
        // latest icon is applied.
        viewModel.remindersRepository.reminders
            .mapLatest { viewModel.remindersIcon(it) }
            .filterNotNull()
            .collectLatest(RemindersIconCollector(fragment)::emit)
    }

    /**
     * Collects reminders icon flow for updating schedule UI state.
     */
    class RemindersIconCollector(private val fragment: ScheduleListFragment) {

        /**
         * Updates the toolbar's reminders button icon based on the flow result.
         */
        suspend fun emit(value: Drawable) {
            val binding = fragment.binding
            // The layout data is read when the button is clicked, not when the icon is set.
            binding.scheduleListToolbar.setRightButton(null, value, 0, KibaToolbar.Side.RIGHT, onClick = {
                RemindersIconApplier.apply(fragment)
            })
        }

        object RemindersIconApplier {
            fun apply(fragment: ScheduleListFragment) {
                val remindersHandler = fragment.remindersHandler.value
                // Without a reminders section in the layout data, null is passed as the settings.
                remindersHandler.bind(
                    fragment = fragment,
                    reminders = fragment.scheduleLayoutData().reminders?.settings
                )
            }
        }
    }
}
