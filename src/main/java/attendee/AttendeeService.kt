package attendee

/** Keeps the attendee state: fetches the attendee from the registration server and dispatches and stores it. */
interface AttendeeService {
    fun fetchAndDispatch()
}
