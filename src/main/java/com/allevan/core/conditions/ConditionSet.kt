package com.allevan.core.conditions

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * The condition something is shown under: the key of a bound Condition and its JSON parameters, or a predicate,
 * an expression of ids (joined by AND, OR, NOT and parentheses) whose ids name the condition sets in conditions.
 */
@Serializable
data class ConditionSet(
    val key: String? = null,
    val params: JsonElement? = null,
    val predicate: String? = null,
    val conditions: Map<String, ConditionSet> = emptyMap(),
)
