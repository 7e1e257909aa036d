@file:JvmName("Widgets")

package util

import app.widget2.WidgetRepository
import com.allevan.interfacekit.widgets.WidgetCollectionConfiguration
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionView
import di.resolver
import logging.error

/** The widgets of [widgetInfos] in order, decoded by their kinds; a widget that cannot be made is logged and left out. */
fun createWidgets(
    widgetInfos: List<WidgetCollectionConfiguration.Instance.WidgetInfo>,
    repository: WidgetRepository,
): List<WidgetCollectionView.Item> = widgetInfos.mapNotNull { info ->
    try {
        WidgetCollectionView.Item(info.key, repository.createWidget(info) as app.params.WidgetParameters<*>)
    } catch (t: Throwable) {
        resolver().logger.error("Widget ${info.key} left out: ${t.message}", t)
        null
    }
}
