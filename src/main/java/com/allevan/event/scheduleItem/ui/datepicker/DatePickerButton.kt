package com.allevan.event.scheduleItem.ui.datepicker

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatCheckedTextView
import com.essence.fest.R
import dates.DateItem
import java.time.format.DateTimeFormatter

/** A day of the date picker: its weekday and day of the month, checked while it is the selected day. */
class DatePickerButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatCheckedTextView(context, attrs) {
    init {
        gravity = Gravity.CENTER
        setBackgroundResource(R.drawable.date_picker_button)
    }

    fun setDate(item: DateItem) {
        text = item.date.format(DateTimeFormatter.ofPattern("EEE d"))
    }
}
