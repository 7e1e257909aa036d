package com.allevan.core.conditions

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/** The condition something is shown under: the key of a bound Condition and its JSON parameters. */
@Serializable
data class ConditionSet(val key: String, val params: JsonElement? = null)
