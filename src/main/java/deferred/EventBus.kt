package deferred

import java.util.concurrent.CopyOnWriteArrayList

/** Hands each published event to every subscriber, at once (the deferred commands to keep, for one). */
class EventBus {
    private val subscribers = CopyOnWriteArrayList<(Any) -> Unit>()

    fun subscribe(subscriber: (Any) -> Unit) {
        subscribers.add(subscriber)
    }

    fun publish(event: Any) {
        for (subscriber in subscribers) subscriber(event)
    }
}
