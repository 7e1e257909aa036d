/*
 * Holds the reminders screen's interval, with the preferences and the schedule controller resolved
 * from the app's resolver when the view model is created.
 */
package reminders

import androidx.lifecycle.ViewModel
import di.resolver
import preferences.Preferences
import registration.Parameters
import schedule.ScheduleController

/** The reminders screen's state: the chosen interval. */
class RemindersViewModel : ViewModel() {
    val intervalState = ReminderInterval(
        resolver().resolve(Preferences::class, Unit, Parameters()) as Preferences,
        resolver().resolve(ScheduleController::class, Unit, Parameters()) as ScheduleController,
    )
}
