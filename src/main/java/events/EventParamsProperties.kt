package events

/** The shared item-id parameter key ([itemId]), as a property. */
val EventParams.Companion.itemId: EventParams get() = itemId()
