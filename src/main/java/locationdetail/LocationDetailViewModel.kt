package locationdetail

import androidx.lifecycle.ViewModel
import app.maps.MapsRepository
import app.widget2.WidgetRepository
import com.allevan.interfacekit.widgets.WidgetCollectionConfiguration.Instance
import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionView
import di.resolver
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import localization.Translator
import registration.Parameters
import widget.TitleSubtitleWidgetFactory
import widgets.WidgetResolver

/**
 * The location detail: the location's name and subtitle (translated) as a title widget, then the widgets of the
 * widget collection that has the location's id, under that collection's header.
 */
class LocationDetailViewModel(
    private val translator: Translator,
    private val mapsRepository: MapsRepository,
    private val widgetResolver: WidgetResolver,
) : ViewModel() {
    class Detail(val header: Instance.HeaderInfo?, val widgetInfos: List<Instance.WidgetInfo>)

    /** The widgets once made, kept for the screen's life. */
    var widgets: List<WidgetCollectionView.Item>? = null

    val widgetProvider = resolver().resolve(WidgetRepository::class, Unit, Parameters()) as WidgetRepository

    /** The detail of the location [locationId], or null where there is no such location. */
    fun detail(locationId: String): Detail? {
        val location = mapsRepository.getLocation(locationId) ?: return null
        val collection = widgetResolver.findInstance(locationId)
        val title = Instance.WidgetInfo(
            TitleSubtitleWidgetFactory.widgetKey,
            buildJsonObject {
                put("title", translated(location.name))
                location.subtitle?.let { put("subtitle", translated(it)) }
            },
        )
        return Detail(collection?.header, listOf(title) + collection?.widgets.orEmpty())
    }

    private fun translated(text: String) = translator.translate(text) ?: text
}
