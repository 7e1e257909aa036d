/*
 * Binds the activity detail's schedule items into a RecyclerView list, one ScheduleItemView per
 * item, built in code rather than inflated. Every row shares the adapter's scope, listener, screen
 * name, style and pin image, and bind is told the row is not standalone. DiffUtil matches rows by
 * item id and rebinds them when their data differs.
 */
package activitydetail

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.scheduleitem.ScheduleItemView
import app.scheduleitem.bind
import com.allevan.event.scheduleItem.data.MyScheduleEditingInfo
import com.allevan.event.scheduleItem.ui.ScheduleItemViewData
import kotlinx.coroutines.CoroutineScope

/**
 * The activity detail's schedule items, a page each: the item's view as [ScheduleItemView.bind] shows it, its
 * my-schedule button telling [listener]; a tap on a page tells [onItemTap], where there is one.
 */
class ScheduleAdapter(
    private val context: Context,
    private val scope: CoroutineScope,
    private val listener: ScheduleItemView.Listener,
    private val screenName: String,
    private val scheduleItemStyle: MyScheduleEditingInfo?,
    private val stageMapPinImage: String?,
    private val onItemTap: ((ScheduleItemViewData) -> Unit)?,
) : ListAdapter<ScheduleItemViewData, ScheduleAdapter.ViewHolder>(Diff) {
    class ViewHolder(val view: ScheduleItemView) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(ScheduleItemView(context))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.view.bind(item, listener, scope, screenName, scheduleItemStyle, stageMapPinImage, standalone = false)
        /**
         * onItemTap is fixed for the adapter, so either every row gets a click listener or none
         * does. The listener is set again on each bind so that a recycled view taps its current
         * item.
         */
        onItemTap?.let { tap -> holder.view.setOnClickListener { tap(item) } }
    }

    private object Diff : DiffUtil.ItemCallback<ScheduleItemViewData>() {
        override fun areItemsTheSame(oldItem: ScheduleItemViewData, newItem: ScheduleItemViewData) = oldItem.id == newItem.id

        /**
         * Equality of the whole view data decides whether a matched row is rebound.
         */
        override fun areContentsTheSame(oldItem: ScheduleItemViewData, newItem: ScheduleItemViewData) = oldItem == newItem
    }
}
