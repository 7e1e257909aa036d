package jsondata

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/** Data that is kept as JSON: its own serializer. */
interface JsonSerializable<T> {
    fun serializer(): KSerializer<T>

    /** This data as JSON (a feature's parameters, for one). */
    @Suppress("UNCHECKED_CAST")
    fun toJson(): JsonElement = Json.encodeToJsonElement(serializer(), this as T)

    companion object
}
