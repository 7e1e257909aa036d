package params

import events.EventParams

private val identifierParam = EventParams("id")

/** The parameter key of an identifier. */
fun EventParams.Companion.identifier(): EventParams = identifierParam
