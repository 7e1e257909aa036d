/*
 * Keeps the set of requested permission names as a single JSON array string under one storage key,
 * always read and written whole.
 */
package app.permissions

import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import storage.ValueStore

/** The permissions the app has asked for so far (kept in the local storage). */
class RequestedPermissionsSettings(private val store: ValueStore) {
    @Suppress("PropertyName")
    val _requestedPermissions = RequestedPermissions()

    inner class RequestedPermissions {
        // Nothing stored gives an empty set. Stored text that is not a JSON array of strings makes
        // decodeFromString throw.
        fun get(): Set<String> = store.read(KEY)?.let { Json.decodeFromString(serializer, it) }.orEmpty()

        // Replaces the whole stored set, so to add a name, get the set, add to it, then set it.
        fun set(permissions: Set<String>) = store.write(KEY, Json.encodeToString(serializer, permissions))
    }

    private companion object {
        const val KEY = "permissions.requested"
        val serializer = SetSerializer(String.serializer())
    }
}
