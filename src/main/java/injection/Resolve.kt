package injection

import app.common.ServiceLocator

/** Hands on what a resolver answered (ServiceLocator.resolve, as Kotlin callers name it). */
fun resolve(resolved: Any?): Any? = ServiceLocator.resolve(resolved)
