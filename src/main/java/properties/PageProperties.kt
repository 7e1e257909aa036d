package properties

import events.EventParams

/** Extra properties of a page view. */
object PageProperties {
    @JvmField
    val EMPTY: Map<EventParams, String> = emptyMap()
}
