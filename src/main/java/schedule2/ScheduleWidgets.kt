package schedule2

import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionView
import kotlinx.serialization.Serializable

/** A widget collection shown in the schedule list before the row at [position] (counted without headers). */
@Serializable
data class Collection(val position: Int, val id: String)

/** One widget of a schedule list's widget sections. */
typealias Widgets = WidgetCollectionView.Item
