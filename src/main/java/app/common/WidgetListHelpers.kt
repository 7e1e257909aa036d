@file:JvmName("WidgetListHelpers")

package app.common

import app.widget2.WidgetRepository
import com.allevan.interfacekit.widgets.WidgetCollectionConfiguration
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionView
import util.createWidgets

/** The widgets of [widgets] in order, as the widget collection screen makes them (util.createWidgets). */
fun resolveWidgets(
    widgets: List<WidgetCollectionConfiguration.Instance.WidgetInfo>,
    repository: WidgetRepository,
): ArrayList<WidgetCollectionView.Item> = ArrayList(createWidgets(widgets, repository))
