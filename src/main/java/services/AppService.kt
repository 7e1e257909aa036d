package services

import kotlinx.coroutines.CoroutineDispatcher

/** Holds the dispatcher that flows of the app's services are run on (see common.dispatchOn). */
open class AppService(@JvmField val dispatcher: CoroutineDispatcher)
