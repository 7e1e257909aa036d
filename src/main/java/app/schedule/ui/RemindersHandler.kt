package app.schedule.ui

import com.essence.fest.R
import reminders.RemindersSettings
import reminders.RemindersSheet

/** Opens the reminders screen over the schedule, with the layout's reminder settings (or the default ones). */
class RemindersHandler {
    fun bind(fragment: ScheduleListFragment, reminders: RemindersSettings?) {
        fragment.childFragmentManager.beginTransaction()
            .add(R.id.scheduleListOverlay, RemindersSheet(reminders ?: RemindersSettings()))
            .commit()
    }
}
