/*
 * Feeds a RecyclerView from a list of ScheduleListItem by mapping each of its three kinds to a
 * view type, which onCreateViewHolder turns into a view and onBindViewHolder fills. Date headers
 * are plain bold TextViews. Sections bind a widget collection in the fragment's view-lifecycle
 * scope. Schedule rows read the fragment's view model for the time zone and for whether my
 * schedule is showing. Diff lets submitList work out changes by matching rows on item and
 * time-slot ids and sections on their position.
 */
package app.schedule.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionView
import com.essence.fest.R
import core.DateFormats
import java.time.format.FormatStyle
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import schedule2.ScheduleListItem
import schedule2.ScheduleListItem.ScheduleRowItem

/**
 * The schedule list's rows: a day's header, a section of widgets, or a schedule item (its title, time, stage and
 * tag; a tap opens it; its button puts it into my schedule or takes it out, or, in my schedule, takes it out).
 */
class ScheduleListAdapter(private val fragment: ScheduleListFragment, private val actions: ScheduleItemActions) :
    ListAdapter<ScheduleListItem, RecyclerView.ViewHolder>(Diff) {

    /**
     * The when has no else branch, so a new ScheduleListItem kind stops this compiling until it
     * gets a view type.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is ScheduleRowItem -> ROW
        is ScheduleListItem.DateHeaderItem -> DATE
        is ScheduleListItem.SectionHeaderItem -> SECTION
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = when (viewType) {
            ROW -> LayoutInflater.from(parent.context).inflate(R.layout.schedule_list_row, parent, false)
            // setPadding takes pixels, so this padding does not scale with screen density.
            DATE -> TextView(parent.context).apply { setPadding(32, 24, 32, 8); setTypeface(typeface, android.graphics.Typeface.BOLD) }
            else -> WidgetCollectionView(parent.context)
        }
        // Inflated rows take layout params from their XML and the parent; views built in code have
        // none, so they get full width and wrap-content height here.
        if (viewType != ROW) {
            view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // One anonymous holder type serves all three kinds; binding looks views up again on each
        // bind.
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        when (val item = getItem(position)) {
            is ScheduleListItem.DateHeaderItem -> (view as TextView).text = item.date
            is ScheduleListItem.SectionHeaderItem -> fragment.viewLifecycleOwner.lifecycleScope.launch {
                (view as WidgetCollectionView).bindWidgets(item.widgets, fragment, fragment.scheduleLayoutData().analytics.name).collect()
            }
            is ScheduleRowItem -> bindRow(view, item)
        }
    }

    private fun bindRow(view: View, item: ScheduleRowItem) {
        val zone = fragment.viewModel.zoneProvider.zoneId()
        view.findViewById<TextView>(R.id.scheduleRowTitle)!!.text = item.title
        // Start and end are formatted in the view model's zone in SHORT style, with a null end
        // dropped; a slot with no end shows only its start, and one with both shows "start - end".
        view.findViewById<TextView>(R.id.scheduleRowTime)!!.text = listOfNotNull(item.time.startDate, item.time.endDate)
            .joinToString(" - ") { DateFormats.formatTime(it, null, FormatStyle.SHORT, zone) }
        view.findViewById<TextView>(R.id.scheduleRowLocations)!!.text = item.locations
        view.findViewById<TextView>(R.id.scheduleRowTag)!!.apply {
            text = item.tag
            visibility = if (item.tag != null) View.VISIBLE else View.GONE
            // Clearing the background when there is no colour keeps a recycled view from showing
            // the previous row's tag colour.
            item.tagBgColor?.let { setBackgroundColor(it) } ?: run { background = null }
        }
        view.setOnClickListener { ScheduleItemClickRef(fragment).m(item) }
        val action = view.findViewById<Button>(R.id.scheduleRowAction)!!
        // In my schedule the button always reads remove; elsewhere its label follows isFavourite,
        // so an item already in my schedule also reads remove.
        if (fragment.viewModel.isMySchedule.value) {
            action.setText(R.string.schedule_remove)
            action.setOnClickListener { RemoveFromScheduleAction(actions, item).m(it) }
        } else {
            action.setText(if (item.isFavourite) R.string.schedule_remove else R.string.schedule_add)
            action.setOnClickListener { ToggleFavoriteAction(actions, item).m(it) }
        }
    }

    private object Diff : DiffUtil.ItemCallback<ScheduleListItem>() {
        override fun areItemsTheSame(oldItem: ScheduleListItem, newItem: ScheduleListItem) = when {
            // Rows match only when both the item id and its time-slot id agree, so one item with
            // two slots stays two distinct rows.
            oldItem is ScheduleRowItem && newItem is ScheduleRowItem -> oldItem.id == newItem.id && oldItem.time.id == newItem.time.id
            // Sections are matched by their position field, not by their widgets.
            oldItem is ScheduleListItem.SectionHeaderItem && newItem is ScheduleListItem.SectionHeaderItem -> oldItem.position == newItem.position
            else -> oldItem == newItem
        }

        /**
         * Any difference seen by equals counts as changed content and rebinds the row.
         */
        override fun areContentsTheSame(oldItem: ScheduleListItem, newItem: ScheduleListItem) = oldItem == newItem
    }

    private companion object {
        const val ROW = 0
        const val DATE = 1
        const val SECTION = 2
    }
}
