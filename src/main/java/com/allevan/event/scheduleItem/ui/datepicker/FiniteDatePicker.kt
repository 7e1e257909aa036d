/*
 * Shows a row of selectable day buttons for a finite list of dates and reports taps to a listener.
 * setDates hides every DatePickerButton, reveals one per item in child order, and sets their
 * constraints by item count. updateSelection then checks the button whose item date equals the
 * selected time. The items list is shared state that maps button index to date, so updateSelection
 * relies on setDates having run first.
 */
package com.allevan.event.scheduleItem.ui.datepicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.children
import app.click.setDebouncedClickListener
import com.essence.fest.R
import com.essence.fest.databinding.DatePickerFiniteBinding
import dates.DateChangeListener
import dates.DateItem
import dates.DatePickerView
import theming.Themes
import java.time.ZonedDateTime

class FiniteDatePicker(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(
    context,
    attrs,
    0
), DatePickerView {

    // View binding
    private val binding: DatePickerFiniteBinding =
        DatePickerFiniteBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    /**
     * Stays null until setDateChangeListener is called, so taps made before then are dropped.
     */
    private var dateChangeListener: DateChangeListener? = null

    /**
     * Index i here corresponds to the i-th DatePickerButton child, which is how updateSelection
     * finds the date behind each button.
     */
    private var items: List<DateItem> = emptyList()
    private var selectedTime: ZonedDateTime? = null

    init {
        // Theming
        binding.root.setBackgroundColor(Themes.default.default.color())
    }

    private fun setBarriers(
        singleDay: Boolean
    ) {
        binding.root
            .children
            .filter {
                // Only guideline and barrier helpers are toggled; the buttons keep whatever
                // visibility setDates gives them.
                it is Guideline ||
                        it is Barrier
            }
            .forEach {
                it.visibility = when {
                    singleDay -> View.VISIBLE
                    else -> View.GONE
                }
            }

        binding.root.run {
            // Attach radio_1 and radio_2 to the barriers, or to the parent and radio_3 otherwise

            val c = ConstraintSet()
            // The clone captures the current constraints, so only the two connections below change
            // and the rest of the layout stays as inflated.
            c.clone(this)
            // When singleDay is true, radio_1's start is tied to the end of start_barrier;
            // otherwise it is tied to the parent's start.
            c.connect(
                R.id.radio_1,
                ConstraintSet.START,
                R.id.start_barrier.takeIf {
                    singleDay
                } ?: ConstraintSet.PARENT_ID,
                if (singleDay) ConstraintSet.END else ConstraintSet.START
            )
            // radio_2's end goes to end_barrier when singleDay is true, else to radio_3's start,
            // which chains it to the third button.
            c.connect(
                R.id.radio_2,
                ConstraintSet.END,
                R.id.end_barrier.takeIf {
                    singleDay
                } ?: R.id.radio_3,
                ConstraintSet.START
            )
            c.applyTo(this)

            // The constraints were already applied to the children above, and requestLayout makes
            // them take effect.
            setConstraintSet(null)
            requestLayout()
        }
    }

    override fun setDates(
        items: ArrayList<DateItem>,
        selectedTime: ZonedDateTime
    ) {
        this.items = items

        binding.root
            .run {
                // The layout switches to barrier mode only when exactly two items are given, for
                // example two dates; one or three dates use the parent/radio_3 chain.
                setBarriers(
                    singleDay = items.size == 2
                )

                children
                    .filterIsInstance<DatePickerButton>()
                    .toList()
                    .apply {
                        // Every button is hidden first, so buttons left over from a longer earlier
                        // list do not stay visible.
                        forEach {
                            it.visibility = View.GONE
                        }
                    }
                    .apply {
                        // getOrNull skips items that have no matching button, so any items beyond
                        // the button count are ignored.
                        items
                            .mapIndexed { index, item ->
                                getOrNull(index)
                                    ?.also {
                                        it.setDate(item)
                                        it.visibility = View.VISIBLE
                                        // Check state is cleared here and restored by the
                                        // updateSelection call below.
                                        it.isChecked = false
                                        // Debounced to 1000, and each listener captures its own
                                        // item, so re-binding replaces the previous date.
                                        it.setDebouncedClickListener(1000) {
                                            dateChangeListener?.call(
                                                item
                                            )
                                        }
                                    }
                            }
                    }
            }

        updateSelection(
            selectedTime = selectedTime
        )
    }

    override fun setDateChangeListener(
        listener: DateChangeListener
    ) {
        dateChangeListener = listener
    }

    /**
     * Matches by ZonedDateTime equality, so date, time, offset and zone must all agree. Buttons
     * without an item are always unchecked.
     */
    fun updateSelection(
        selectedTime: ZonedDateTime
    ) {
        this.selectedTime = selectedTime

        binding.root
            .children
            .filterIsInstance<DatePickerButton>()
            .toList()
            .mapIndexed { index, button ->
                button.isChecked = items.getOrNull(index)?.date == this@FiniteDatePicker.selectedTime
            }
    }
}
