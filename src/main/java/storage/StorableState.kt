package storage

import kotlinx.serialization.KSerializer

/** A state that is stored as JSON: the serializer it is stored with. */
interface StorableState<T> {
    fun stateSerializer(): KSerializer<T>
}
