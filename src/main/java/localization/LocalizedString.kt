package localization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive

/**
 * A text given per language: in JSON either one string for every language or an object of strings by language tag
 * ("en", "de-CH", ...).
 */
@Serializable(with = LocalizedString.Serializer::class)
data class LocalizedString(val values: Map<String, String>) {
    object Serializer : KSerializer<LocalizedString> {
        override val descriptor: SerialDescriptor = JsonElement.serializer().descriptor

        override fun deserialize(decoder: Decoder): LocalizedString =
            when (val element = (decoder as JsonDecoder).decodeJsonElement()) {
                is JsonObject -> LocalizedString(element.mapValues { it.value.jsonPrimitive.content })
                else -> LocalizedString(mapOf(ANY_LANGUAGE to element.jsonPrimitive.content))
            }

        override fun serialize(encoder: Encoder, value: LocalizedString) {
            val single = value.values[ANY_LANGUAGE]
            (encoder as JsonEncoder).encodeJsonElement(
                if (single != null && value.values.size == 1) JsonPrimitive(single)
                else JsonObject(value.values.mapValues { JsonPrimitive(it.value) })
            )
        }
    }

    companion object {
        const val ANY_LANGUAGE = ""
    }
}

/** The text in the language [languageTag], else in its base language, else the one for every language, else the first. */
fun LocalizedString.localized(languageTag: String): String =
    values[languageTag] ?: values[languageTag.substringBefore('-')] ?: values[LocalizedString.ANY_LANGUAGE] ?: values.values.first()
