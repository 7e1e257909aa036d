package com.allevan.interfacekit.widgets.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.params.WidgetParameters
import com.essence.fest.R

/** The view of one widget kind in a widget collection; [T] is its parameters' type. */
abstract class WidgetLayout<T>(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle) {

    /** The space above and below the widget in its collection, in pixels. */
    open val verticalMargin: Int = resources.getDimensionPixelSize(R.dimen.widget_vertical_margin)

    /** Shows the widget's parameters; [pageName] is the screen's name for analytics. */
    abstract fun bindWidget(widget: WidgetParameters<*>, pageName: String, fragment: Fragment)
}
