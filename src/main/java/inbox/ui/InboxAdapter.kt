/*
 * One RecyclerView adapter renders a mixed list of day headers and notifications. Each item's
 * class picks both its view type and its layout. Section items bind to a bare TextView showing the
 * day. Notification items parse their ISO zoned date text and show its local time in zone. Diffing
 * matches notifications by id and all other items by equality.
 */
package inbox.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.essence.fest.R
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/** The inbox list: a header for each day, then that day's notifications (their time in [zone], title and message). */
class InboxAdapter(private val zone: ZoneId) : ListAdapter<Any, RecyclerView.ViewHolder>(Diff) {
    data class SectionItem(val date: ZonedDateTime)

    data class NotificationItem(
        val id: String,
        val date: String,
        val title: String?,
        val message: String?,
        val onTap: ((String) -> Unit)?,
    )

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemViewType(position: Int) = if (getItem(position) is SectionItem) SECTION else NOTIFICATION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = Holder(
        LayoutInflater.from(parent.context)
            .inflate(if (viewType == SECTION) R.layout.inbox_section_item else R.layout.inbox_notification_item, parent, false)
    )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        when (val item = getItem(position)) {
            is SectionItem -> (view as TextView).text = item.date.withZoneSameInstant(zone).format(DAY)
            is NotificationItem -> {
                view.findViewById<TextView>(R.id.inboxNotificationTime)!!.text =
                    ZonedDateTime.parse(item.date, DateTimeFormatter.ISO_ZONED_DATE_TIME).withZoneSameInstant(zone).format(TIME)
                view.findViewById<TextView>(R.id.inboxNotificationTitle)!!.text = item.title
                view.findViewById<TextView>(R.id.inboxNotificationMessage)!!.text = item.message
                view.setOnClickListener(item.onTap?.let { onTap -> View.OnClickListener { onTap(item.id) } })
                // Passing null to setOnClickListener does not reset clickability, so recycled rows
                // need this explicit line. Without it, a row with no onTap would keep the pressed
                // feedback of the item it held before.
                view.isClickable = item.onTap != null
            }
        }
    }

    private object Diff : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any) = when {
            // Notifications are matched by id, so an edited title animates as a change rather than
            // as a remove followed by an insert. Headers have no id and match only when they are
            // equal.
            oldItem is NotificationItem && newItem is NotificationItem -> oldItem.id == newItem.id
            else -> oldItem == newItem
        }

        /**
         * Data-class equality includes onTap, so an item built with a new lambda instance counts
         * as changed and is rebound.
         */
        @Suppress("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
    }

    private companion object {
        const val SECTION = 0
        const val NOTIFICATION = 1
        val DAY: DateTimeFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL)
        val TIME: DateTimeFormatter = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
    }
}
