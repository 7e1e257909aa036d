package attendee

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/** The collector of the attendee responses, as the service names it. */
typealias AttendeeResponseCollector = AttendeeStateCollector<Any?>

/** The handler of a failed attendee request ([PelvaliaRequestErrorHandler]), as `catch` takes it. */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun RequestErrorHandler(url: String, service: ConcreteAttendeeService, continuation: Continuation<*>?): suspend FlowCollector<Any?>.(Throwable) -> Unit =
    PelvaliaRequestErrorHandler(url, service, continuation as Continuation<PelvaliaRequestErrorHandler>?) as suspend FlowCollector<Any?>.(Throwable) -> Unit
