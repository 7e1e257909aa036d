@file:JvmName("Encoding")

package encoding

import android.os.Bundle
import di.resolver
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import registration.Parameters

/** Data a screen keeps as JSON text (its layout data, its saved state). */
interface Encodable {
    companion object
}

/** Puts [value] under [key] as the JSON text of the program's Json. */
inline fun <reified T> Bundle.putEncodable(key: String, value: T) {
    val json = resolver().resolve(Json::class, Unit, Parameters()) as Json
    putString(key, json.encodeToString(json.serializersModule.serializer<T>(), value))
}
