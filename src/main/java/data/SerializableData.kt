package data

/** Data read from JSON; its Companion names the data in decoding errors. */
interface SerializableData<T> {
    companion object
}
