package com.allevan.pelvalia.models

import kotlinx.serialization.Serializable

/** Whether the attendee whose state is dispatched is registered. */
@Serializable
data class Registration(val registered: Boolean)
