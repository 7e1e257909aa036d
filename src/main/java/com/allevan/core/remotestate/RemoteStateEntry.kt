package com.allevan.core.remotestate

import kotlinx.serialization.json.JsonElement

/** One value of the state kept for the server: its key, its JSON value, the domain it belongs to and its flag. */
data class RemoteStateEntry(val key: String?, val value: JsonElement, val domain: Domain, val flag: Boolean) {
    enum class Domain { PROJECT }
}
