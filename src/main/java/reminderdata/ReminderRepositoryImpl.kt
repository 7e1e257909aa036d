/*
 * Serves reminders from the event configuration holder resolved from the app container, not from
 * the database or dispatcher it is given.
 */
package reminderdata

import com.allevan.event.recipe.EventConfiguration
import database.EventDatabase
import di.AppContainer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import recipe.EventConfigurationHolder
import registration.Parameters

/** ReminderRepository on the event database in use; the reminders' configuration is the event recipe's. */
class ReminderRepositoryImpl(
    @Suppress("unused") private val database: EventDatabase,
    @Suppress("unused") private val dispatcher: CoroutineDispatcher,
) : ReminderRepository {
    /**
     * The holder is resolved on every get rather than cached. Its state is then cast to a flow of
     * nullable configuration.
     */
    @Suppress("UNCHECKED_CAST")
    override val reminders: Flow<EventConfiguration?>
        get() = (AppContainer.get().resolve(EventConfigurationHolder::class, Unit, Parameters()) as EventConfigurationHolder).state
            as Flow<EventConfiguration?>
}
