package widgetconfig

import app.config.ConfigurationHolder
import com.allevan.interfacekit.widgets.WidgetCollectionConfiguration
import kotlinx.coroutines.flow.MutableStateFlow

/** Holds the widget collection configuration in force ([store]; null before the widget collection recipe runs). */
class WidgetConfigRepository : ConfigurationHolder<WidgetCollectionConfiguration>(null) {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val store = state as MutableStateFlow<WidgetCollectionConfiguration?>
}
