package app.jsonquery

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull

/** How the query language reads JSON values as truth values, orders them and compares them. */
object QueryUtils {
    /** False for null, false, 0, "" and an empty array or object; true for anything else. */
    @JvmStatic
    fun isTruthy(json: JsonElement): Boolean = when (json) {
        is JsonNull -> false
        is JsonPrimitive -> if (json.isString) json.content.isNotEmpty() else json.booleanOrNull ?: (json.doubleOrNull != 0.0)
        is JsonArray -> json.isNotEmpty()
        is JsonObject -> json.isNotEmpty()
    }

    /** Orders values of different types by type (null, boolean, number, string, array, object), and within one type by value. */
    @JvmStatic
    fun toComparable(json: JsonElement): Comparable<Any> = Ordered(typeOf(json), when (typeOf(json)) {
        Type.BOOLEAN -> (json as JsonPrimitive).booleanOrNull
        Type.NUMBER -> (json as JsonPrimitive).doubleOrNull
        Type.STRING -> (json as JsonPrimitive).content
        Type.NULL -> null
        else -> json.toString()
    })

    /** Equal JSON, where numbers are equal by value (1 == 1.0). */
    @JvmStatic
    fun jsonEquals(a: JsonElement, b: JsonElement): Boolean =
        if (typeOf(a) == Type.NUMBER && typeOf(b) == Type.NUMBER) (a as JsonPrimitive).doubleOrNull == (b as JsonPrimitive).doubleOrNull else a == b

    @JvmStatic
    fun typeEquals(a: JsonElement, b: JsonElement): Boolean = typeOf(a) == typeOf(b)

    private enum class Type { NULL, BOOLEAN, NUMBER, STRING, ARRAY, OBJECT }

    private fun typeOf(json: JsonElement): Type = when (json) {
        is JsonNull -> Type.NULL
        is JsonPrimitive -> if (json.isString) Type.STRING else if (json.booleanOrNull != null) Type.BOOLEAN else Type.NUMBER
        is JsonArray -> Type.ARRAY
        is JsonObject -> Type.OBJECT
    }

    private class Ordered(private val type: Type, private val value: Comparable<*>?) : Comparable<Any> {
        @Suppress("UNCHECKED_CAST")
        override fun compareTo(other: Any): Int {
            other as Ordered
            return if (type != other.type) type.compareTo(other.type) else compareValues(value as Comparable<Any>?, other.value as Comparable<Any>?)
        }
    }
}
