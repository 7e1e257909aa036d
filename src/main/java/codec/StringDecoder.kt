package codec

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule

/** The program's Json under the name and members the survey screen decodes with. */
class StringDecoder(private val json: Json) {
    val module: SerializersModule get() = json.serializersModule

    fun <T> decode(deserializer: DeserializationStrategy<T>, string: String): T = json.decodeFromString(deserializer, string)
}
