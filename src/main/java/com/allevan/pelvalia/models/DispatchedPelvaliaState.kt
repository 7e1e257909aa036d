/*
 * Stored state holding a registration value, answers, an attendee and access cards, encoded by its
 * own generated serializer, with the cards under the key virtual_access_cards.
 */
package com.allevan.pelvalia.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import storage.StorableState

@Serializable
internal data class DispatchedPelvaliaState(
    val registration: Registration = Registration(false),
    val answers: Map<String, String> = mapOf(),
    val attendee: Attendee = Attendee(),
    @SerialName("virtual_access_cards")
    val virtualAccessCards: List<String> = listOf()
) : StorableState<DispatchedPelvaliaState> {
    /**
     * Builds the attendee from a bare id and always passes Registration(true), unlike the primary
     * constructor's default of Registration(false).
     */
    internal constructor(
        answers: Map<String, String>,
        attendeeId: String?,
        virtualAccessCards: List<String>
    ) : this(
        registration = Registration(true),
        answers = answers,
        attendee = Attendee(attendeeId),
        virtualAccessCards = virtualAccessCards
    )

    override fun stateSerializer(): KSerializer<DispatchedPelvaliaState> = serializer()
}
