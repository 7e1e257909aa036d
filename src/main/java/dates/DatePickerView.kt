package dates

import java.time.ZonedDateTime

/** A view offering days to pick from, with one of them selected. */
interface DatePickerView {
    fun setDates(items: ArrayList<DateItem>, selectedTime: ZonedDateTime)

    fun setDateChangeListener(listener: DateChangeListener)
}
