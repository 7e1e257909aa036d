package com.allevan.pelvalia.models

import kotlinx.serialization.Serializable

/**
 * Postal code is optional and defaults to null when absent.
 */
@Serializable
internal data class Attendee(
    val postalCode: String? = null
)
