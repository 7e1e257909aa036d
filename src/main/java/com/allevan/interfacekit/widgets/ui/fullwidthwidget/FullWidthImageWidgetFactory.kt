/*
 * Declares the full-width image widget kind. It hands its key and parameter serializer to
 * DecodingWidgetFactory, and each createLayout call returns a new FullWidthImageWidgetLayout for
 * those decoded parameters.
 */
package com.allevan.interfacekit.widgets.ui.fullwidthwidget

import android.content.Context
import com.allevan.interfacekit.widgets.WidgetCollectionConfiguration.Instance.WidgetKey
import com.allevan.interfacekit.widgets.initializer.FullWidthImageWidgetParameters
import com.allevan.interfacekit.widgets.ui.DecodingWidgetFactory
import com.allevan.interfacekit.widgets.ui.WidgetLayout

/** The full-width image widget kind ("InterfaceKit.Widget.FullWidthImage", version 1). */
class FullWidthImageWidgetFactory :
    DecodingWidgetFactory<FullWidthImageWidgetParameters>(KEY, FullWidthImageWidgetParameters.serializer()) {
    /**
     * Each call builds a new layout, so layouts are never shared between cells.
     */
    override fun createLayout(context: Context): WidgetLayout<*> = FullWidthImageWidgetLayout(context)

    /**
     * KEY is the one value that both the factory's constructor and outside code use to name this
     * kind.
     */
    companion object {
        @JvmField
        val KEY = WidgetKey("InterfaceKit.Widget.FullWidthImage", 1)
    }
}
