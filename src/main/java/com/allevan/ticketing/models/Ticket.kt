package com.allevan.ticketing.models

import kotlinx.serialization.Serializable

/** A ticket of a ticketing provider: the code read from it. */
@Serializable
data class Ticket(val code: String, val provider: String)
