/*
 * Base class for widgets whose tap both reports and navigates. Subclasses supply the category, the
 * views and the tracking name. redirectTo first sends a "widgets/widget_tap" event with the page
 * name, category and name, then opens the widget's onTap link when it has one.
 */
package com.allevan.interfacekit.widgets.ui.redirectingwidget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.common.track
import app.params.WidgetParameters
import app.widget.WidgetEventAnalytics
import com.allevan.interfacekit.widgets.initializer.RedirectingWidgetParameters
import com.allevan.interfacekit.widgets.ui.Links
import com.allevan.interfacekit.widgets.ui.WidgetLayout
import di.resolver
import events.AnalyticsEvent
import events.EventParams
import events.itemCategory
import events.itemName
import app.screens.ScreenEventParams

/** A widget that a tap redirects: the tap is tracked ("widgets/widget_tap") and opens the widget's route link. */
abstract class RedirectingWidgetLayout(context: Context, attrs: AttributeSet?, defStyle: Int) :
    WidgetLayout<WidgetParameters<*>>(context, attrs, defStyle) {

    /** The widget kind, as analytics names it. */
    abstract val widgetCategory: String

    /**
     * Subclasses supply the binding that holds their views.
     */
    abstract val binding: ViewBinding

    /** The widget's name in analytics. */
    abstract fun getTrackingName(widget: WidgetParameters<*>): String

    /**
     * The view argument is never read; only the widget, page name and fragment affect the result.
     */
    @Suppress("UNUSED_PARAMETER")
    fun redirectTo(view: View, widget: WidgetParameters<*>, pageName: String, fragment: Fragment) {
        // The event is sent before the link check, so a tap is recorded even when the widget is
        // not a RedirectingWidgetParameters or its onTap is null, and in that case no navigation
        // follows.
        resolver().track(
            WidgetEventAnalytics(
                AnalyticsEvent("widgets/widget_tap"),
                mapOf(
                    ScreenEventParams.screenName(EventParams.Companion) to pageName,
                    EventParams.itemCategory() to widgetCategory,
                    EventParams.itemName() to getTrackingName(widget),
                )
            )
        )
        (widget as? RedirectingWidgetParameters)?.onTap?.let { Links.open(fragment, it) }
    }
}
