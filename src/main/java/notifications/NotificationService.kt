package notifications

/** Shows the event's local notifications. */
interface NotificationService {
    fun notify(id: Int, title: String, text: String?)
}
