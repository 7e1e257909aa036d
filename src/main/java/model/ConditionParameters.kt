package model

import kotlinx.serialization.KSerializer

/** The parsed parameters of a condition (or of a configuration read the same way), with their serializer. */
interface ConditionParameters<T> {
    fun serializer(): KSerializer<T>

    companion object
}
