package viewmodel

import androidx.lifecycle.ViewModel
import app.widget2.WidgetRepository
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionView
import di.resolver
import registration.Parameters

/** Keeps a widget collection screen's widgets once made, and the repository they are made by. */
class WidgetCollectionViewModel : ViewModel() {
    var widgets: List<WidgetCollectionView.Item>? = null

    val widgetProvider = resolver().resolve(WidgetRepository::class, Unit, Parameters()) as WidgetRepository
}
