package com.allevan.pelvalia.models

import kotlinx.serialization.Serializable

/**
 * The attendee's id is optional and defaults to null when absent.
 */
@Serializable
internal data class Attendee(
    val id: String? = null
)
