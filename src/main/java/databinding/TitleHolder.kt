package databinding

import android.view.View
import android.widget.TextView

/** A screen's title, placed in a ConstraintLayout. */
class TitleHolder(val root: View, val title: TextView)
