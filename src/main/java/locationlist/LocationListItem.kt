package locationlist

/** A row of the location list: a location, or a section of widgets between the locations. */
sealed class LocationListItem {
    /** A row that stands for a location ([hash] is its id). */
    abstract class LocationItem(val hash: String) : LocationListItem()

    /** A location: its id, translated name and subtitle, and its first tag. */
    class Location(val key: String, val title: String, val subtitle: String?, val tag: String?) : LocationItem(key)

    /** The widgets of the widget collection configured at [position]. */
    class WidgetSection(val position: Int, val cells: List<*>) : LocationListItem()
}
