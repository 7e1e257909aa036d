package jsondata

import kotlinx.serialization.KSerializer

/** Data that is kept as JSON: its own serializer. */
interface JsonSerializable<T> {
    fun serializer(): KSerializer<T>
}
