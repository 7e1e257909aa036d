package layout

import android.os.Bundle
import jsondata.JsonSerializable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/** A screen's layout data, under the name the geo map uses. */
typealias LayoutData = layoutdata.LayoutData

/** Puts [value] into the bundle under [key] as its JSON text (nothing for null). */
@Suppress("UNCHECKED_CAST")
fun Bundle.putLayoutData(key: String, value: JsonSerializable<*>?) {
    value?.let { putString(key, Json.encodeToString(it.serializer() as KSerializer<Any?>, it)) }
}
