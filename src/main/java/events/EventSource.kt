package events

/** The event's data as the schedule screens read it. */
interface EventSource
