package reminderdata

import com.allevan.event.recipe.EventConfiguration
import kotlinx.coroutines.flow.Flow

/** The schedule reminders: the event configuration in force, whose reminders section turns them on. */
interface ReminderRepository {
    val reminders: Flow<EventConfiguration?>
}
