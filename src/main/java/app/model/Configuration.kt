package app.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/** A configuration a recipe publishes through its holder; it encodes itself with its serializer. */
interface Configuration<T : Configuration<T>> {
    fun serializer(): KSerializer<T>

    @Suppress("UNCHECKED_CAST")
    fun toJson(): String = getModule().encodeToString(serializer(), this as T)

    fun getModule(): Json = Json
}
