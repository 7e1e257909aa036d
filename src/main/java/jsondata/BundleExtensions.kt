package jsondata

import android.os.Bundle
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

object BundleExtensions {
    /** Puts [value] into [bundle] under [key] as its JSON text (nothing for null). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun putJson(bundle: Bundle, key: String, value: JsonSerializable<*>?) {
        value?.let { bundle.putString(key, Json.encodeToString(it.serializer() as KSerializer<Any?>, it)) }
    }
}
