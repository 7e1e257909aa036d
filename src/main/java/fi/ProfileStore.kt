package fi

import fa.DeviceProfile
import kotlinx.serialization.json.Json
import preferences.Preferences

/** Keeps the device profile that went with the last push registration, in the app's preferences. */
class ProfileStore(private val preferences: Preferences) {
    var profile: DeviceProfile?
        get() = preferences.getString(KEY)?.let { Json.decodeFromString(DeviceProfile.serializer(), it) }
        set(value) = preferences.putString(KEY, Json.encodeToString(DeviceProfile.serializer(), value ?: DeviceProfile()))

    private companion object {
        const val KEY = "device_profile"
    }
}
