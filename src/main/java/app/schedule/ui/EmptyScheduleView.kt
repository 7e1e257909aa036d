/*
 * Inflates the empty_schedule layout into itself as a vertical, centred column and keeps its image
 * and two texts in binding for callers to fill in.
 */
package app.schedule.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.essence.fest.R

/** The schedule's empty state: an image, a title and a subtitle. */
class EmptyScheduleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    /**
     * Groups the inflated child views so callers reach them without their own lookups.
     */
    class Binding(val ivEmptySchedule: ImageView, val tvEmptyScheduleTitle: TextView, val tvEmptyScheduleSubtitle: TextView)

    val binding: Binding

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        LayoutInflater.from(context).inflate(R.layout.empty_schedule, this)
        // The !! makes construction fail at once if the layout lacks any of the three ids.
        binding = Binding(
            findViewById<ImageView>(R.id.ivEmptySchedule)!!,
            findViewById<TextView>(R.id.tvEmptyScheduleTitle)!!,
            findViewById<TextView>(R.id.tvEmptyScheduleSubtitle)!!,
        )
    }
}
