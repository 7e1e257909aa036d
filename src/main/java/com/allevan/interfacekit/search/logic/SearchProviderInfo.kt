package com.allevan.interfacekit.search.logic

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/** A provider a search takes entries from: its binding key and its configuration. */
@Serializable
data class SearchProviderInfo(@JvmField val key: String, @JvmField val config: JsonElement? = null)
