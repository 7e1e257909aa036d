package widgetcollection

import com.allevan.interfacekit.widgets.ui.widgetcollection.integration.WidgetCollectionCellLayoutData

/** Orders widget collection cells by their position in the list they are placed in. */
class CellComparator<T : WidgetCollectionCellLayoutData> : Comparator<T> {
    override fun compare(a: T, b: T): Int = a.id.compareTo(b.id)
}
