package ga

import android.telephony.TelephonyManager
import fa.DeviceProfile
import fi.ProfileStore

/** Records the device profile that goes with a new push token, with the device's carrier, in the profile store. */
class TokenUploader(private val telephonyManager: TelephonyManager?, private val profileStore: ProfileStore) {
    fun upload(deviceProfile: DeviceProfile) {
        profileStore.profile = deviceProfile.copy(carrier = telephonyManager?.networkOperatorName?.takeIf { it.isNotEmpty() })
    }
}
