package analytics

/** The analytics event names, as properties of its companion (eventnames). */
class EventName {
    companion object
}
