package app.scheduledetail

import androidx.fragment.app.Fragment
import app.widget2.WidgetCollectionResolver
import app.widget2.WidgetRepository
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionView
import di.AppContainer
import kotlinx.coroutines.flow.Flow
import registration.Parameters
import schedule2.ScheduleItemDetailViewModel
import util.createWidgets

/** The widgets of the widget collection [key] of the widget collection configuration; none where it has none. */
fun ScheduleItemDetailViewModel.getWidgetCollection(key: String): List<WidgetCollectionView.Item> {
    val resolver = AppContainer.get()
    val instance = (resolver.resolve(WidgetCollectionResolver::class, Unit, Parameters()) as WidgetCollectionResolver).findInstance(key)
        ?: return emptyList()
    return createWidgets(instance.widgets, resolver.resolve(WidgetRepository::class, Unit, Parameters()) as WidgetRepository)
}

/** Shows [widgets] of [listener]'s screen, named [header] in the widgets' events, when collected. */
fun WidgetCollectionView.bind(widgets: List<WidgetCollectionView.Item>, listener: Fragment, header: String): Flow<Unit> =
    bind(null, widgets, listener, header)
