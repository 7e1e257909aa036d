package com.allevan.pelvalia.services.attendee

import kotlinx.serialization.Serializable

/** The attendee as the registration server answers it: id, alias, the answers by question index, the virtual access cards. */
@Serializable
data class Attendee(
    @JvmField val id: String? = null,
    @JvmField val alias: String? = null,
    @JvmField val answers: List<String?> = emptyList(),
    @JvmField val virtualAccessCards: List<VirtualAccessCard> = emptyList(),
)

/** A virtual access card of the attendee, by its key. */
@Serializable
data class VirtualAccessCard(@JvmField val key: String)
