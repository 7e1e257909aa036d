/*
 * Shows a title above a subtitle in a vertical LinearLayout. Both are styled through
 * WidgetStyles.show with the "titleSubtitle" keys and the headlineM or bodyM style ids. The
 * subtitle row is removed from layout when the parameters have no subtitle.
 */
package com.allevan.interfacekit.widgets.ui.titlesubtitlewidget

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.params.WidgetParameters
import app.textstyle.TextStyleSpec
import com.allevan.interfacekit.widgets.initializer.TitleSubtitleWidgetParameters
import com.allevan.interfacekit.widgets.ui.WidgetLayout
import com.allevan.interfacekit.widgets.ui.WidgetStyles

/** The title-and-subtitle widget: a translated title over a translated subtitle (hidden without one). */
class TitleSubtitleWidgetLayout(context: Context) : WidgetLayout<TitleSubtitleWidgetParameters>(context) {
    private val title = TextView(context)
    private val subtitle = TextView(context)

    /**
     * The wrapper LinearLayout is the layout's only child. Its vertical orientation puts the title
     * above the subtitle.
     */
    init {
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(title)
            addView(subtitle)
        })
    }

    override fun bindWidget(widget: WidgetParameters<*>, pageName: String, fragment: Fragment) {
        // The cast throws ClassCastException for parameters of another kind.
        val parameters = widget as TitleSubtitleWidgetParameters
        WidgetStyles.show(title, parameters.title, "titleSubtitle", "title", TextStyleSpec.TextStyleIds.headlineM)
        WidgetStyles.show(subtitle, parameters.subtitle, "titleSubtitle", "subtitle", TextStyleSpec.TextStyleIds.bodyM)
        // Visibility is set on every bind, so a layout reused after a bind without a subtitle
        // shows the subtitle again. GONE leaves no blank space where it was.
        subtitle.visibility = if (parameters.subtitle == null) View.GONE else View.VISIBLE
    }
}
