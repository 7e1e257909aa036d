/*
 * Shows a text widget as one TextView. On each bind, WidgetStyles.show receives the widget's text,
 * the "text"/"text" style keys and the bodyM style id.
 */
package com.allevan.interfacekit.widgets.ui.textwidget

import android.content.Context
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.params.WidgetParameters
import app.textstyle.TextStyleSpec
import com.allevan.interfacekit.widgets.initializer.TextWidgetParameters
import com.allevan.interfacekit.widgets.ui.WidgetLayout
import com.allevan.interfacekit.widgets.ui.WidgetStyles

/** The text widget: one translated text. */
class TextWidgetLayout(context: Context) : WidgetLayout<TextWidgetParameters>(context) {
    /**
     * The TextView is added once and reused by every bind.
     */
    private val textView = TextView(context).also { addView(it) }

    override fun bindWidget(widget: WidgetParameters<*>, pageName: String, fragment: Fragment) {
        // The cast throws ClassCastException if the parameters are of another kind.
        WidgetStyles.show(textView, (widget as TextWidgetParameters).text, "text", "text", TextStyleSpec.TextStyleIds.bodyM)
    }
}
