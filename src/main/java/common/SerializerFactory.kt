package common

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import serial.Serializer
import serializers.MapTypeSerializer

/** Serializers of lists. */
object SerializerFactory {
    /** The serializer of a JSON list of [element]s. */
    @JvmStatic
    fun <T> create(element: KSerializer<T>): Serializer<List<T>> =
        object : Serializer<List<T>>, KSerializer<List<T>> by ListSerializer(element) {}

    /** The serializer of a JSON object whose values are [value]s. */
    @JvmStatic
    fun <V> mapSerializer(value: KSerializer<V>): MapTypeSerializer<V> = MapTypeSerializer(value)
}
