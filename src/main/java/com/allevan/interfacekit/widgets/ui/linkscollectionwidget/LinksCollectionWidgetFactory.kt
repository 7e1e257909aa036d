/*
 * Declares the links-collection widget kind. It passes its key and serializer to
 * DecodingWidgetFactory and creates a new JaltaViaWidgetLayout for each call.
 */
package com.allevan.interfacekit.widgets.ui.linkscollectionwidget

import android.content.Context
import com.allevan.interfacekit.widgets.WidgetCollectionConfiguration.Instance.WidgetKey
import com.allevan.interfacekit.widgets.initializer.LinksCollectionWidgetParameters
import com.allevan.interfacekit.widgets.ui.DecodingWidgetFactory

/** The links-collection widget kind ("InterfaceKit.Widget.LinksCollection", version 1). */
class LinksCollectionWidgetFactory :
    DecodingWidgetFactory<LinksCollectionWidgetParameters>(KEY, LinksCollectionWidgetParameters.serializer()) {
    /**
     * Returns a new layout on each call.
     */
    override fun createLayout(context: Context) = JaltaViaWidgetLayout(context)

    companion object {
        @JvmField
        val KEY = WidgetKey("InterfaceKit.Widget.LinksCollection", 1)
    }
}
