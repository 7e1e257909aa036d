package fa

import android.os.Build
import kotlinx.serialization.Serializable

/** What the app tells about this device with its push registration: maker, model, Android version, carrier. */
@Serializable
data class DeviceProfile(
    val manufacturer: String = Build.MANUFACTURER.orEmpty(),
    val model: String = Build.MODEL.orEmpty(),
    val osVersion: String = Build.VERSION.RELEASE.orEmpty(),
    val carrier: String? = null,
)
