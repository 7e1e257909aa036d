package app.scheduleitem

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import com.allevan.event.scheduleItem.data.MyScheduleEditingInfo
import com.allevan.event.scheduleItem.ui.ScheduleItemViewData
import com.essence.fest.R
import core.DateFormats
import images.loadImage
import java.time.format.FormatStyle
import kotlinx.coroutines.CoroutineScope
import timezone.TimezoneProvider

/** One schedule item: its name, its stage and times, and the button that adds it to or removes it from my schedule. */
class ScheduleItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    /** Told when the my-schedule button of an item is tapped. */
    fun interface Listener {
        fun onMyScheduleTap(item: ScheduleItemViewData)
    }

    val name: TextView
    val times: TextView
    val myScheduleButton: ImageButton

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        LayoutInflater.from(context).inflate(R.layout.schedule_item_view, this)
        name = findViewById<TextView>(R.id.scheduleItemName)!!
        times = findViewById<TextView>(R.id.scheduleItemTimes)!!
        myScheduleButton = findViewById<ImageButton>(R.id.scheduleItemMySchedule)!!
    }
}

/**
 * Shows [detail] (under [scheduleItemGridViewData] as its name where given); with [scheduleItemListViewData] (the
 * editing info) the my-schedule button shows its add or remove image and tells [listener], else it is hidden.
 * [parentHeaderName] is the screen's name, the button's description.
 */
fun ScheduleItemView.bind(
    detail: ScheduleItemViewData,
    listener: ScheduleItemView.Listener,
    coroutineScope: CoroutineScope,
    parentHeaderName: String,
    scheduleItemListViewData: MyScheduleEditingInfo?,
    scheduleItemGridViewData: String?,
) {
    name.text = scheduleItemGridViewData ?: detail.name
    val zone = TimezoneProvider.Device.zoneId()
    times.text = (listOfNotNull(detail.stage, detail.tag) + detail.timeSlots.mapNotNull { slot ->
        slot.startDate?.let { start ->
            DateFormats.formatDate(start, FormatStyle.MEDIUM, zone, null) + " " + DateFormats.formatTime(start, null, FormatStyle.SHORT, zone) +
                (slot.endDate?.let { " - " + DateFormats.formatTime(it, null, FormatStyle.SHORT, zone) } ?: "")
        }
    }).joinToString("\n")
    myScheduleButton.visibility = if (scheduleItemListViewData != null) View.VISIBLE else View.GONE
    myScheduleButton.contentDescription = "${context.getString(R.string.schedule_my_schedule_toggle)} ($parentHeaderName)"
    myScheduleButton.isSelected = detail.isInMySchedule
    scheduleItemListViewData?.let { editing ->
        myScheduleButton.loadImage(if (detail.isInMySchedule) editing.removeIcon else editing.addIcon, coroutineScope)
    }
    myScheduleButton.setOnClickListener { listener.onMyScheduleTap(detail) }
}
