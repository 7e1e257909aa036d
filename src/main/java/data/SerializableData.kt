package data

import app.model.Configuration

/** Data read from JSON; its Companion names the data in decoding errors. */
interface SerializableData<T> {
    companion object

    /** Turns a configuration into its JSON text. */
    object Encoder {
        @JvmStatic
        fun encodeToString(data: Configuration<*>): String = data.toJson()
    }
}
