package schedule

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import di.AppContainer
import notifications.NotificationService
import registration.Parameters

/** The reminder of one time slot of "my schedule": a notification with the item's name and its start. */
class ScheduleReminderWorker(context: Context, parameters: WorkerParameters) : Worker(context, parameters) {
    override fun doWork(): Result {
        val notifications = AppContainer.get().resolve(NotificationService::class, Unit, Parameters()) as NotificationService
        notifications.notify(inputData.getLong(ID, 0).toInt(), inputData.getString(TITLE).orEmpty(), inputData.getString(START))
        return Result.success()
    }

    companion object {
        const val ID = "timeSlotId"
        const val TITLE = "title"
        const val START = "start"
    }
}
