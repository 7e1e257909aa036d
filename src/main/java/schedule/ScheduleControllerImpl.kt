package schedule

import analytics.Analytics
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Data
import app.localstorage.LocalStorage
import collections.ActivityCollection
import com.allevan.event.recipe.EventConfiguration
import java.time.Duration
import java.time.Instant
import java.time.OffsetDateTime
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import localization.Translator
import preferences.Preferences
import recipe.EventConfigurationHolder
import repository.ActivityRepository
import resolution.ProviderOf
import sync.SyncStore

/**
 * Once started, follows "my schedule" and the event configuration: while the configuration has reminders and the
 * user has not switched them off (the preference "schedule.reminderInterval", minutes before the start; -1 is
 * off), each time slot of an item in my schedule that starts later has a reminder scheduled with the WorkManager;
 * reminders of slots that left it are cancelled. The number of items goes to analytics as a user property.
 */
class ScheduleControllerImpl(
    private val workManager: WorkManager,
    private val scope: CoroutineScope,
    private val preferences: Preferences,
    private val syncStore: SyncStore,
    private val translator: Translator,
    private val configuration: EventConfigurationHolder,
    private val repository: ActivityRepository,
    @Suppress("unused") private val localStorage: ProviderOf<LocalStorage>,
    private val analytics: Analytics,
    private val mySchedule: ActivityCollection,
) : ScheduleController {

    override fun start() {
        scope.launch {
            combine(mySchedule.ids, configuration.state) { ids, config -> ids to config as EventConfiguration? }
                .collectLatest { (ids, config) -> update(ids, config) }
        }
    }

    private suspend fun update(ids: Set<Long>, config: EventConfiguration?) {
        analytics.setUserProperty("my_schedule_items", ids.size.toString())
        val minutes = preferences.getString(REMINDER_INTERVAL)?.toLongOrNull() ?: DEFAULT_INTERVAL
        val now = Instant.now()
        val wanted = HashMap<Long, OneTimeWorkRequest>()
        if (config?.reminders != null && minutes >= 0) {
            for (id in ids) {
                val scheduled = repository.scheduledItem(id) ?: continue
                val title = translator.translate(scheduled.item.name) ?: scheduled.item.name
                for (slot in scheduled.timeSlots) {
                    val start = slot.startDateText?.let { OffsetDateTime.parse(it).toInstant() } ?: continue
                    val delay = Duration.between(now, start.minus(Duration.ofMinutes(minutes)))
                    if (delay.isNegative) continue
                    wanted[slot.id] = OneTimeWorkRequest.Builder(ScheduleReminderWorker::class.java)
                        .setInitialDelay(delay.toMillis(), TimeUnit.MILLISECONDS)
                        .setInputData(
                            Data.Builder()
                                .putLong(ScheduleReminderWorker.ID, slot.id)
                                .putString(ScheduleReminderWorker.TITLE, title)
                                .putString(ScheduleReminderWorker.START, slot.startDateText)
                                .build()
                        )
                        .build()
                }
            }
        }
        for (slot in syncStore.scheduledReminders - wanted.keys) {
            workManager.cancelUniqueWork(workName(slot))
        }
        for ((slot, request) in wanted) {
            workManager.enqueueUniqueWork(workName(slot), ExistingWorkPolicy.REPLACE, request)
        }
        syncStore.scheduledReminders = wanted.keys
    }

    companion object {
        const val REMINDER_INTERVAL = "schedule.reminderInterval"
        const val DEFAULT_INTERVAL = 15L

        fun workName(timeSlotId: Long) = "schedule_reminder_$timeSlotId"
    }
}
