package widgets

import com.allevan.interfacekit.widgets.WidgetCollectionConfiguration

/** Finds a widget collection of the widget collection configuration by its key. */
interface WidgetResolver {
    fun findInstance(str: String): WidgetCollectionConfiguration.Instance?
}
