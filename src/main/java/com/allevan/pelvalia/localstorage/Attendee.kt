package com.allevan.pelvalia.localstorage

import kotlinx.serialization.Serializable

/**
 * The attendee's id defaults to null, so a missing key still decodes.
 */
@Serializable
internal data class Attendee(
    @JvmField val id: String? = null
)
