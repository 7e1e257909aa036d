package com.allevan.pelvalia.registration.model

/** Where the attendee is registered: the registration server and the brand and event there. */
data class RegistrationConfiguration(val baseUrl: String, val brandId: String, val eventId: String)
