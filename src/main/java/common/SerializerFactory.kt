package common

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import serial.Serializer

/** Serializers of lists. */
object SerializerFactory {
    /** The serializer of a JSON list of [element]s. */
    @JvmStatic
    fun <T> create(element: KSerializer<T>): Serializer<List<T>> =
        object : Serializer<List<T>>, KSerializer<List<T>> by ListSerializer(element) {}
}
