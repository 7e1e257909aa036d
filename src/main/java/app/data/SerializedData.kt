@file:JvmName("SerializedDataFiles")

package app.data

import app.model.Configuration
import java.io.File

/**
 * The recipes' serializable data: its companion names the data in decoding errors, its encoder turns a
 * configuration into its JSON text.
 */
class SerializedData private constructor() {
    companion object

    object Encoder {
        @JvmStatic
        fun encode(data: Configuration<*>): String = data.toJson()
    }
}

/** Writes the data's JSON text as the whole content of [file]. */
fun writeToPath(data: Configuration<*>, file: File) = file.writeText(SerializedData.Encoder.encode(data))
