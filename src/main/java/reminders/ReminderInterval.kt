package reminders

import preferences.Preferences
import schedule.ScheduleController
import schedule.ScheduleControllerImpl

/**
 * The reminder interval the user chose: minutes before an item starts, -1 for no reminders (a preference); the
 * reminders are scheduled anew with each one set.
 */
class ReminderInterval(private val preferences: Preferences, private val scheduleController: ScheduleController) {
    val value: Int
        get() = preferences.getString(ScheduleControllerImpl.REMINDER_INTERVAL)?.toIntOrNull()
            ?: ScheduleControllerImpl.DEFAULT_INTERVAL.toInt()

    fun set(minutes: Int) {
        preferences.putString(ScheduleControllerImpl.REMINDER_INTERVAL, minutes.toString())
        scheduleController.refresh()
    }
}
