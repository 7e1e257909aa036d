package com.allevan.pelvalia.registration.model

import kotlinx.serialization.Serializable

/** What the registration page posts once the attendee is registered: the attendee's token and department. */
@Serializable
data class RegistrationResponse(val authToken: String, val departmentId: String)
