package jsonquery

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/** Room column converters of the event database: a list of texts is stored as one JSON array text. */
class JsonConverters {
    companion object {
        private val texts = ListSerializer(String.serializer())

        /** ["a","b"] for [a, b]; null stays null. */
        @JvmStatic
        fun fromList(list: List<String>?): String? = list?.let { Json.encodeToString(texts, it) }

        /** The list a JSON array text holds; null (a NULL column) gives an empty list. */
        @JvmStatic
        fun listFromString(text: String?): List<String> = text?.let { Json.decodeFromString(texts, it) } ?: emptyList()
    }
}
