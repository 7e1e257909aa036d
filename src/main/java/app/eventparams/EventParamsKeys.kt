package app.eventparams

import events.EventParams

private val idParameter = EventParams("id")
private val nameParameter = EventParams("name")

/** The id of the item a screen shows. */
fun EventParams.Companion.idParam(): EventParams = idParameter

/** The name of the item a screen shows. */
fun EventParams.Companion.nameParam(): EventParams = nameParameter
