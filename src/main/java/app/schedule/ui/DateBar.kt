/*
 * Holds two date pickers stacked in one frame and shows exactly one of them at a time. setDates
 * sorts the dates, wraps each in a DateItem and hands them to the picker that fits their count,
 * hiding the other. setDateChangeListener gives the same listener to both pickers, so a listener
 * set once keeps working whichever picker a later setDates shows.
 */
package app.schedule.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.allevan.event.scheduleItem.ui.datepicker.FiniteDatePicker
import com.allevan.event.scheduleItem.ui.datepicker.OneDayDatePicker
import dates.DateChangeListener
import dates.DateItem
import java.time.ZonedDateTime

/** The schedule's days: one day is written out (OneDayDatePicker); up to three are buttons (FiniteDatePicker). */
class DateBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val finite = FiniteDatePicker(context, null)
    val oneDay = OneDayDatePicker(context, null)

    /**
     * Both pickers are added here, so later switches need only visibility changes; oneDay starts
     * hidden, so the finite picker shows until the first setDates.
     */
    init {
        addView(finite, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(oneDay, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        oneDay.visibility = View.GONE
    }

    fun setDates(dates: List<ZonedDateTime>, selected: ZonedDateTime) {
        // Sorting puts two days given out of order into ascending order before either picker sees
        // them.
        val items = ArrayList(dates.sorted().map { DateItem(it) })
        // Exactly one date picks oneDay; an empty list, or two or more dates, goes to the finite
        // picker.
        val picker = if (items.size == 1) oneDay else finite
        finite.visibility = if (picker == finite) View.VISIBLE else View.GONE
        oneDay.visibility = if (picker == oneDay) View.VISIBLE else View.GONE
        picker.setDates(items, selected)
    }

    fun setDateChangeListener(listener: DateChangeListener) {
        finite.setDateChangeListener(listener)
        oneDay.setDateChangeListener(listener)
    }
}
