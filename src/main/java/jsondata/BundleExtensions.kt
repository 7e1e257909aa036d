package jsondata

import android.os.Bundle
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

object BundleExtensions {
    /** Puts [value] into [bundle] under [key] as its JSON text. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun putJson(bundle: Bundle, key: String, value: JsonSerializable<*>) {
        bundle.putString(key, Json.encodeToString(value.serializer() as KSerializer<Any?>, value))
    }
}
