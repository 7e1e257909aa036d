package com.allevan.pelvalia.localstorage

import kotlinx.serialization.Serializable

/**
 * Postal code defaults to null, so a missing key still decodes.
 */
@Serializable
internal data class Attendee(
    val postalCode: String? = null
)
