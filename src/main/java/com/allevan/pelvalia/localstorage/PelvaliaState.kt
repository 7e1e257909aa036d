/*
 * Stores answers, an attendee and access cards; every field has a default, so keys missing from
 * stored data still decode.
 */
package com.allevan.pelvalia.localstorage

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import storage.StorableState

@Serializable
internal data class PelvaliaState(
    @JvmField val answers: Map<String, String> = mapOf(),
    @JvmField val attendee: Attendee = Attendee(),
    @JvmField val virtualAccessCards: List<String>? = listOf()
) : StorableState<PelvaliaState> {
    /**
     * Returns the serializer generated for this class.
     */
    override fun stateSerializer(): KSerializer<PelvaliaState> = serializer()
}
