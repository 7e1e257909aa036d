/*
 * Holds remote state as nested string-keyed maps of raw JSON values, encoded through a custom
 * serializer.
 */
package com.allevan.core.remotestate.models

import serializers.CustomRemoteStateSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable(
    with = CustomRemoteStateSerializer::class,
)
public class CustomRemoteState(
    public val states: Map<String, Map<String, JsonElement>> = mutableMapOf(),
)
