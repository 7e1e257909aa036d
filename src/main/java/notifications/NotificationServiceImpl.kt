/*
 * Builds and posts one notification per notify call. The Context is resolved anew on each call,
 * the channel id comes from the app's string resources, and the notification goes to the system
 * NotificationManager under the caller's id before the title is logged.
 */
package notifications

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import com.essence.fest.R
import kotlinx.coroutines.CoroutineScope
import logging.Logger
import logging.info
import registration.Parameters
import resolution.DependencyResolver

/** Posts the notifications on the app's default channel. */
class NotificationServiceImpl(
    private val resolver: DependencyResolver,
    private val logger: Logger,
    @Suppress("unused") private val scope: CoroutineScope,
) : NotificationService {
    override fun notify(id: Int, title: String, text: String?) {
        val context = resolver.resolve(Context::class, Unit, Parameters()) as Context
        // A null text leaves the body empty. setAutoCancel(true) dismisses the notification when
        // it is tapped, and posting again with an id already shown replaces that notification.
        val notification = NotificationCompat.Builder(context, context.getString(R.string.default_notification_channel_id))
            .setSmallIcon(android.R.drawable.ic_popup_reminder)
            .setContentTitle(title)
            .setContentText(text)
            .setAutoCancel(true)
            .build()
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(id, notification)
        // Only the id and title are logged, not the text.
        logger.info("Notification $id: $title")
    }
}
