package coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/** The coroutine contexts screens run their work in: the primary one is the main thread's. */
object CoroutineContexts {
    val primary: CoroutineContext get() = Dispatchers.Main
}
